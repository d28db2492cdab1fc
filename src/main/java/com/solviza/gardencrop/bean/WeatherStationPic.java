/*
 * Holds one station picture record as public String fields on top of BaseBean.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

public class WeatherStationPic extends BaseBean {
    public String ae_id;
    public String collect_time;
    public String picture;
    public String picture2;
    public String ratio;
}
