/*
 * Serializable search criteria for grow logs: a type flag, keyword text, and part and crop-type id
 * strings.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * A grow-log search (type 0 = keyword, 1 = conditions), also kept as search history.
 */
public class SearchGrowParam implements Serializable {
    /**
     * Defaults to 0, the keyword type, so an instance on which setType is never called counts as a
     * keyword search.
     */
    private int type;
    private String searchTxt;
    /**
     * Several ids are held in one String; how they are joined is left to the caller.
     */
    private String partIds;
    private String cropTypeIds;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    public String getPartIds() {
        return partIds;
    }

    public void setPartIds(String partIds) {
        this.partIds = partIds;
    }

    public String getCropTypeIds() {
        return cropTypeIds;
    }

    public void setCropTypeIds(String cropTypeIds) {
        this.cropTypeIds = cropTypeIds;
    }
}
