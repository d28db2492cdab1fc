package com.solviza.gardencrop.event;

import com.amap.api.services.help.Tip;

/**
 * Posted by the location picker with the chosen place; the web page receives it as JSON.
 */
public class PostLoactionEvent {
    private Tip tip;

    public PostLoactionEvent(Tip tip) {
        this.tip = tip;
    }

    public Tip getTip() {
        return tip;
    }
}
