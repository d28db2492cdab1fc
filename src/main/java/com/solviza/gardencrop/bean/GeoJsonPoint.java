package com.solviza.gardencrop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * GeoJSON point of a weather station: type "Point", coordinates [lon, lat].
 */
public class GeoJsonPoint implements Serializable {
    private String type;
    private List<Double> coordinates;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
