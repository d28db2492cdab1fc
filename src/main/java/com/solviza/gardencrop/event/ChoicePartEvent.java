package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.Part;
import java.util.List;

/**
 * Carries the plant parts picked for a grow log.
 */
public class ChoicePartEvent {
    private List<Part> parts;

    public ChoicePartEvent(List<Part> parts) {
        this.parts = parts;
    }

    public List<Part> getParts() {
        return parts;
    }
}
