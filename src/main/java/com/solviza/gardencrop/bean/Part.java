/*
 * Plain bean of a plant part: an id, a display name, an icon string and a boolean flag read by
 * isCheck and written by setCheck. Because it is Serializable, every field must stay serializable
 * for instances to be serialized.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * A plant part measured in grow logs; check is local (picker state).
 */
public class Part implements Serializable {
    private String id;
    private String plantPartName;
    private String icon;
    /**
     * Defaults to false, so a new part starts unchecked until setCheck(true) is called.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlantPartName() {
        return plantPartName;
    }

    public void setPlantPartName(String plantPartName) {
        this.plantPartName = plantPartName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
