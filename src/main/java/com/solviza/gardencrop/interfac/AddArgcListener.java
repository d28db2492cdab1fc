package com.solviza.gardencrop.interfac;

/**
 * Called after a product was added from the app (the name list reloads).
 */
public interface AddArgcListener {
    void addArgcCall();
}
