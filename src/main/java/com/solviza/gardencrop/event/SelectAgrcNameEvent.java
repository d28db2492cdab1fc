/*
 * Holds one Agricul given at construction, which can be read or replaced through the getter and
 * setter.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.Agricul;

public class SelectAgrcNameEvent {

    private Agricul agricul;
    public SelectAgrcNameEvent(Agricul agricul){
        this.agricul=agricul;
    }

    public Agricul getAgricul() {
        return agricul;
    }

    public void setAgricul(Agricul agricul) {
        this.agricul = agricul;
    }
}
