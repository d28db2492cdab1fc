/*
 * Holds one LandCrop given at construction, which can be read or replaced through the getter and
 * setter.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.LandCrop;

public class LandCropEvent {
    private LandCrop landCrop;
    public LandCropEvent(LandCrop landCrop){
        this.landCrop=landCrop;
    }

    public LandCrop getLandCrop() {
        return landCrop;
    }

    public void setLandCrop(LandCrop landCrop) {
        this.landCrop = landCrop;
    }
}
