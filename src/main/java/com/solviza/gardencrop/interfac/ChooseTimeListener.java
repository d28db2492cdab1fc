package com.solviza.gardencrop.interfac;

/**
 * Receives the picked time (HH:mm).
 */
public interface ChooseTimeListener {
    void chooseTime(String time);
}
