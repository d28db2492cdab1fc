/*
 * Holds two WorkCate values together in one event object. Both are set by the constructor, and
 * each can be read or replaced on its own.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.WorkCate;

public class ChooseWorkEvent {

    private WorkCate firWorkCate;//一级菜单
    private WorkCate secWorkCate;//二级菜单

    public ChooseWorkEvent(WorkCate firWorkCate,WorkCate secWorkCate){
        this.firWorkCate=firWorkCate;
        this.secWorkCate=secWorkCate;
    }

    public WorkCate getFirWorkCate() {
        return firWorkCate;
    }

    public void setFirWorkCate(WorkCate firWorkCate) {
        this.firWorkCate = firWorkCate;
    }

    public WorkCate getSecWorkCate() {
        return secWorkCate;
    }

    /**
     * The parameter name differs from the field, but it is stored into secWorkCate.
     */
    public void setSecWorkCate(WorkCate secWorkCatenew) {
        this.secWorkCate = secWorkCatenew;
    }
}
