package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.Farm;

/**
 * Carries the farm picked for a temporary farm work.
 */
public class ChooseFarmEvent {
    private Farm farm;

    public ChooseFarmEvent(Farm farm) {
        this.farm = farm;
    }

    public Farm getFarm() {
        return farm;
    }
}
