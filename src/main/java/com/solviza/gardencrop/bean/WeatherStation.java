/*
 * Describes one weather station as a mutable Serializable bean with plain getters and setters.
 * Time values are kept as Strings and are not parsed. Instances can be nested inside
 * WeatherStationDetail.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization ID is computed from the class structure,
 * and adding or removing fields changes it.
 */
public class WeatherStation implements Serializable {
    private String code;
    private String createTime;
    private String description;
    private boolean favourite;
    /**
     * This field is not transient, so Java serialization of a station also writes this point and
     * throws NotSerializableException if a non-null point is not serializable.
     */
    private GeoJsonPoint geoJsonPoint;
    private String id;
    private String lastActiveTime;
    /**
     * Starts as an empty string, so getName returns "" rather than null unless null is passed to
     * setName.
     */
    private String name = "";
    private String realDeviceId;
    private String schemaId;
    private String schemaName;
    private String state;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * The boolean defaults to false when never set.
     */
    public boolean getFavourite() {
        return favourite;
    }

    public void setGeoJsonPoint(GeoJsonPoint geoJsonPoint) {
        this.geoJsonPoint = geoJsonPoint;
    }

    public GeoJsonPoint getGeoJsonPoint() {
        return geoJsonPoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLastActiveTime(String lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public String getLastActiveTime() {
        return lastActiveTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRealDeviceId(String realDeviceId) {
        this.realDeviceId = realDeviceId;
    }

    public String getRealDeviceId() {
        return realDeviceId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
