package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.Farm;

/**
 * Tells the farm-work tabs which farm to list.
 */
public class RefreshWorkLogByFarmEvent {
    private Farm farm;

    public RefreshWorkLogByFarmEvent(Farm farm) {
        this.farm = farm;
    }

    public Farm getFarm() {
        return farm;
    }
}
