package com.solviza.gardencrop.interfac;

/**
 * Click on the "more" of a home card title.
 */
public interface LookMoreListener {
    void lookMoreClick();
}
