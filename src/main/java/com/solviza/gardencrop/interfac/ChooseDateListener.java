package com.solviza.gardencrop.interfac;

/**
 * Receives the picked date (yyyy-MM-dd).
 */
public interface ChooseDateListener {
    void chooseDate(String date);
}
