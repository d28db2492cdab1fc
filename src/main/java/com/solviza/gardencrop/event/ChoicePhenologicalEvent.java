package com.solviza.gardencrop.event;

/**
 * Carries the picked phenological period (id and name).
 */
public class ChoicePhenologicalEvent {
    private String id;
    private String name;

    public ChoicePhenologicalEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
