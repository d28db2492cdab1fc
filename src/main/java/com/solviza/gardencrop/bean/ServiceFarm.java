/*
 * Serializable pair of farm counts, client and standard, held as strings (for example "12"), so
 * callers must parse them before doing arithmetic; the accessors pass values through unchanged.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

public class ServiceFarm implements Serializable {


    private static final long serialVersionUID = -222390017092252361L;
    /**
     * clientFarmNum : 12
     * standardFarmNum : 12
     */

    private String clientFarmNum;
    private String standardFarmNum;

    public String getClientFarmNum() {
        return clientFarmNum;
    }

    public void setClientFarmNum(String clientFarmNum) {
        this.clientFarmNum = clientFarmNum;
    }

    public String getStandardFarmNum() {
        return standardFarmNum;
    }

    public void setStandardFarmNum(String standardFarmNum) {
        this.standardFarmNum = standardFarmNum;
    }
}
