/*
 * Record for a map library entry with public String fields; the three-argument constructor fills
 * only title, crop and address, so photo stays "" and every other field stays null.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

public class MapLibBean extends BaseBean {
    public String title;
    public String crop;
    public String address;
    public String photo = "";

    public String id;
    public String name;
    public String sourceType;
    public String latinName;

    public MapLibBean() {
    }

    public MapLibBean(String title, String crop, String address) {
        this.title = title;
        this.crop = crop;
        this.address = address;
    }
}
