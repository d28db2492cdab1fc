/*
 * Serializable detail of one growth log. It combines string ids and names for the log, crop, land,
 * farm, plant part and phenophase with three lists: GrowLogObject measurements, MediaBean media
 * and GrowLogDesc description rows. Every accessor passes its value straight through, so each
 * field is null until set, and the list getters return the same list the setter stored. toString
 * prints every field, and each list is printed through its elements' own toString.
 */
package com.solviza.gardencrop.bean;

import com.solviza.media.Phoenix.MediaBean;

import java.io.Serializable;
import java.util.List;

public class GrowLogDetail implements Serializable {
    /**
     * Fixed serialization version id; changing it stops instances serialized before the change
     * from loading.
     */
    private static final long serialVersionUID = -4851483394805088686L;

    /**
     * Ids are held as strings here, while GrowLog's id is an int, so moving an id between the two
     * needs explicit parsing.
     */
    private String id;
    private String name;
    private String recordTime;
    private String creator;
    private String cropName;
    /**
     * Both the phenophase text and its separate phenophaseId are kept, and nothing here keeps them
     * consistent, so update both together.
     */
    private String phenophase;
    /**
     * plantPartId and plantPartName are likewise stored as two separate strings that are never
     * checked against each other.
     */
    private String plantPartId;
    private String plantPartName;
    private String landName;
    private String cropCode;
    private String landId;
    private String farmId;
    private String phenophaseId;
    /**
     * The list fields are serialized along with the bean, so each stored list and its elements
     * must be serializable for writeObject to succeed; GrowLogObject implements Serializable.
     */
    private List<GrowLogObject> avgGrowLogObject;
    private List<MediaBean> url;
    /**
     * Holds GrowLogDesc rows, and each row carries its own growLogId and order value.
     */
    private List<GrowLogDesc> growLogDesc;

    public String getPlantPartId() {
        return plantPartId;
    }

    public void setPlantPartId(String plantPartId) {
        this.plantPartId = plantPartId;
    }

    public String getCropCode() {
        return cropCode;
    }

    public void setCropCode(String cropCode) {
        this.cropCode = cropCode;
    }

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getPhenophaseId() {
        return phenophaseId;
    }

    public void setPhenophaseId(String phenophaseId) {
        this.phenophaseId = phenophaseId;
    }

    public List<GrowLogDesc> getGrowLogDesc() {
        return growLogDesc;
    }

    public void setGrowLogDesc(List<GrowLogDesc> growLogDesc) {
        this.growLogDesc = growLogDesc;
    }

    public List<MediaBean> getUrl() {
        return url;
    }

    public void setUrl(List<MediaBean> url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getPhenophase() {
        return phenophase;
    }

    public void setPhenophase(String phenophase) {
        this.phenophase = phenophase;
    }

    public String getPlantPartName() {
        return plantPartName;
    }

    public void setPlantPartName(String plantPartName) {
        this.plantPartName = plantPartName;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public List<GrowLogObject> getAvgGrowLogObject() {
        return avgGrowLogObject;
    }

    public void setAvgGrowLogObject(List<GrowLogObject> avgGrowLogObject) {
        this.avgGrowLogObject = avgGrowLogObject;
    }

    @Override
    public String toString() {
        return "GrowLogDetail{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", recordTime='" + recordTime + '\'' +
                ", creator='" + creator + '\'' +
                ", cropName='" + cropName + '\'' +
                ", phenophase='" + phenophase + '\'' +
                ", plantPartId='" + plantPartId + '\'' +
                ", plantPartName='" + plantPartName + '\'' +
                ", landName='" + landName + '\'' +
                ", cropCode='" + cropCode + '\'' +
                ", landId='" + landId + '\'' +
                ", farmId='" + farmId + '\'' +
                ", phenophaseId='" + phenophaseId + '\'' +
                ", avgGrowLogObject=" + avgGrowLogObject +
                ", url=" + url +
                ", growLogDesc=" + growLogDesc +
                '}';
    }
}
