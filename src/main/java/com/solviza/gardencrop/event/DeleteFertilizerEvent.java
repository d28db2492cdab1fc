package com.solviza.gardencrop.event;

/**
 * Asks to remove the product card with this fragment tag.
 */
public class DeleteFertilizerEvent {
    private String fragTag;

    public DeleteFertilizerEvent(String fragTag) {
        this.fragTag = fragTag;
    }

    public String getFragTag() {
        return fragTag;
    }
}
