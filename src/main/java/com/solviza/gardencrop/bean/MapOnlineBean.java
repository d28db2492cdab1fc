/*
 * Public-field record for an online service entry; id, mainCrop, addrDetail and serviceImg start
 * as "" while serviceName starts as null.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

public class MapOnlineBean extends BaseBean {
    public String id = "";
    public String serviceName;
    public String mainCrop = "";
    public String addrDetail = "";
    public String serviceImg = "";

    public MapOnlineBean() {

    }

    /**
     * Overwrites the mainCrop and addrDetail defaults, so passing null here replaces the
     * empty-string default with null; id and serviceImg keep "".
     */
    public MapOnlineBean(String serviceName, String mainCrop, String addrDetail) {
        this.serviceName = serviceName;
        this.mainCrop = mainCrop;
        this.addrDetail = addrDetail;
    }
}
