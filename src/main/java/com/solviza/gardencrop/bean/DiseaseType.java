/*
 * Bean extending BaseBean with public id and label fields and no accessors.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

public class DiseaseType extends BaseBean{

    public String id;
    public String label;
}
