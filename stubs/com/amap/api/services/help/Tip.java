// Stand-in for the AMap search SDK: one input tip (name, point, adcode, address, district).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Plain holder of one tip's name, point, adcode, address and district; setPostion fills the point
 * that getPoint returns.
 */
public class Tip {
    private String name;
    private LatLonPoint point;
    private String adcode;
    private String address;
    private String district;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }
}
