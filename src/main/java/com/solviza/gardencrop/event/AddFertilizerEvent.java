/*
 * Bundles a chosen Agricul, its AgriculCate and a fragTag string into one event object. All three
 * values are set by the constructor and can later be read or replaced one at a time through the
 * getters and setters.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculCate;

public class AddFertilizerEvent {

    private Agricul agricul;
    private AgriculCate agriculCate;
    private String fragTag;

    public AddFertilizerEvent(Agricul agricul,AgriculCate agriculCate,String fragTag){
        this.agricul=agricul;
        this.agriculCate=agriculCate;
        this.fragTag=fragTag;
    }

    public String getFragTag() {
        return fragTag;
    }

    public void setFragTag(String fragTag) {
        this.fragTag = fragTag;
    }

    public Agricul getAgricul() {
        return agricul;
    }

    public void setAgricul(Agricul agricul) {
        this.agricul = agricul;
    }

    public AgriculCate getAgriculCate() {
        return agriculCate;
    }

    public void setAgriculCate(AgriculCate agriculCate) {
        this.agriculCate = agriculCate;
    }
}
