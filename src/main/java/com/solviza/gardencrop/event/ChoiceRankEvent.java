package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.Source;

/**
 * Carries the picked use mode / harvest grade.
 */
public class ChoiceRankEvent {
    private Source source;

    public ChoiceRankEvent(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }
}
