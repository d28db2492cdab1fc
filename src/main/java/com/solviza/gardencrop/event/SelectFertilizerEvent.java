/*
 * Holds a list of AgriculParam exactly as passed in. The getter returns that same list reference,
 * so changes made through it also change the event's list.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.AgriculParam;

import java.util.List;

public class SelectFertilizerEvent {

    private List<AgriculParam> agriculParams;

    public SelectFertilizerEvent(List<AgriculParam> agriculParams){
        this.agriculParams=agriculParams;
    }
    public List<AgriculParam> getAgriculParams() {
        return agriculParams;
    }

    public void setAgriculParams(List<AgriculParam> agriculParams) {
        this.agriculParams = agriculParams;
    }
}
