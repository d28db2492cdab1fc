/*
 * JSON request body for adding a pesticide or fertilizer product. It carries a name, secId, a
 * source and the uploaded display media.
 */
package com.solviza.gardencrop.bean;

import com.solviza.media.Phoenix.MediaBean;
import java.util.List;

/**
 * JSON body that adds a pesticide/fertilizer product from the app.
 */
public class SaveFertilizerParam {
    private String name;
    private String secId;
    private String source;
    private List<MediaBean> displays;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecId() {
        return secId;
    }

    public void setSecId(String secId) {
        this.secId = secId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<MediaBean> getDisplays() {
        return displays;
    }

    /**
     * Keeps the given list reference rather than a copy, so the caller should finish filling the
     * list before the body is sent.
     */
    public void setDisplays(List<MediaBean> displays) {
        this.displays = displays;
    }
}
