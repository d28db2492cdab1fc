/*
 * Serializable search criteria that combine a crop-type list, a disease-type list and a free-text
 * keyword, all in public fields.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;
import java.util.List;

public class MapLibSearchFilter implements Serializable {
    public List<CropType> cropTypes;
    public List<DiseaseType> diseaseTypes;
    public String keyWord;
}
