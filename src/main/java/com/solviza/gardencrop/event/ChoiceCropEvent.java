package com.solviza.gardencrop.event;

/**
 * Carries the crop picked for a grow log.
 */
public class ChoiceCropEvent {
    private String cropId;
    private String cropName;

    public ChoiceCropEvent(String cropId, String cropName) {
        this.cropId = cropId;
        this.cropName = cropName;
    }

    public String getCropId() {
        return cropId;
    }

    public String getCropName() {
        return cropName;
    }
}
