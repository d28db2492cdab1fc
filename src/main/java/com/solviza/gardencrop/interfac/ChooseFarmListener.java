package com.solviza.gardencrop.interfac;

import com.solviza.gardencrop.bean.Farm;

/**
 * Receives the farm picked in a farm chooser.
 */
public interface ChooseFarmListener {
    void chooseFarm(Farm farm);
}
