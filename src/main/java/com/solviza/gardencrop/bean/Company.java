package com.solviza.gardencrop.bean;

import com.solviza.base.bean.BaseBean;

import java.util.List;

/**
 * A company with its service centres, as listed by SERVE_CENTER_WITH_COMPANY.
 */
public class Company extends BaseBean {
    public String companyId;
    public String companyName;
    public List<ServeCenter> serviceCentraMinVos;

    public String getCompanyId() {
        return companyId;
    }
}
