/*
 * Event that carries a sample index with the part descriptions and media entered for that sample.
 * The constructor sets these once and there are no setters.
 */
package com.solviza.gardencrop.event;

import com.solviza.gardencrop.bean.PartDesc;
import com.solviza.media.Phoenix.MediaBean;
import java.util.List;

/**
 * Carries the values and photos entered for sample index (1-3) of a grow log.
 */
public class EditPartDescEvent {
    /**
     * No range check is made here; per the class comment, the sender passes 1 to 3.
     */
    private int index;
    private List<PartDesc> partDescs;
    private List<MediaBean> mediaBeans;

    public EditPartDescEvent(int index, List<PartDesc> partDescs, List<MediaBean> mediaBeans) {
        this.index = index;
        this.partDescs = partDescs;
        this.mediaBeans = mediaBeans;
    }

    public int getIndex() {
        return index;
    }

    public List<PartDesc> getPartDescs() {
        return partDescs;
    }

    public List<MediaBean> getMediaBeans() {
        return mediaBeans;
    }
}
