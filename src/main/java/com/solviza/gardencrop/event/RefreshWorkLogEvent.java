/*
 * Carries an int type and, optionally, a SavePlantBack. The no-argument constructor leaves type at
 * 0 and savePlantBack null. The one-argument constructor sets only type, and the third constructor
 * sets both.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.SavePlantBack;

public class RefreshWorkLogEvent {
    private int type;
    private SavePlantBack savePlantBack;


    public RefreshWorkLogEvent() {
    }

    public RefreshWorkLogEvent(int type) {

        this.type = type;

    }

    public RefreshWorkLogEvent(int type, SavePlantBack savePlantBack) {
        this.type = type;
        this.savePlantBack = savePlantBack;
    }

    public SavePlantBack getSavePlantBack() {
        return savePlantBack;
    }

    public void setSavePlantBack(SavePlantBack savePlantBack) {
        this.savePlantBack = savePlantBack;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
