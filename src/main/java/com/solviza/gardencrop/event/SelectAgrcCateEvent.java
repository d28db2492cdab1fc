/*
 * Holds one AgriculCate given at construction, which can be read or replaced through the getter
 * and setter.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.AgriculCate;

public class SelectAgrcCateEvent {
    private AgriculCate agriculCate;
    public SelectAgrcCateEvent(AgriculCate agriculCate){
        this.agriculCate=agriculCate;
    }

    public AgriculCate getAgriculCate() {
        return agriculCate;
    }

    public void setAgriculCate(AgriculCate agriculCate) {
        this.agriculCate = agriculCate;
    }
}
