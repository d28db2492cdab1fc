/*
 * Public-field holder for a service centre's id and name, both strings, built on BaseBean.
 */
package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

public class ServeCenter extends BaseBean {
    /**
     "serviceCentraId": "384",
     "serviceCentraName": "威海"
     */
    public String serviceCentraId;
    public String serviceCentraName;
}
