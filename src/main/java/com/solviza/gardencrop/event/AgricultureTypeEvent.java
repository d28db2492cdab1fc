/*
 * Wraps a single AgriculturalType in one event object; the value given to the constructor can
 * later be read or replaced.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.AgriculturalType;

public class AgricultureTypeEvent {

    private AgriculturalType agriculturalType;

    public AgricultureTypeEvent(AgriculturalType agriculturalType){
        this.agriculturalType=agriculturalType;
    }
    public AgriculturalType getAgriculturalType() {
        return agriculturalType;
    }

    public void setAgriculturalType(AgriculturalType agriculturalType) {
        this.agriculturalType = agriculturalType;
    }
}
