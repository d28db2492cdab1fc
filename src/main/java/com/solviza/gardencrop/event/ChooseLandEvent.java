/*
 * Holds one WorkLand given at construction, which can be read or replaced through the getter and
 * setter.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.WorkLand;

public class ChooseLandEvent {
    private WorkLand workLand;
    public ChooseLandEvent(WorkLand workLand){
        this.workLand=workLand;
    }

    public WorkLand getWorkLand() {
        return workLand;
    }

    public void setWorkLand(WorkLand workLand) {
        this.workLand = workLand;
    }
}
