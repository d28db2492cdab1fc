/*
 * Serializable pair of a service centre's id and name, with a toString that prints both.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * Service centre of a mapper, stored inside the User and the mapper's person-centre reply.
 */
public class ServiceCentraInfo implements Serializable {

    private String id;
    private String serviceName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public String toString() {
        return "ServiceCentraInfo{" +
                "id='" + id + '\'' +
                ", serviceName='" + serviceName + '\'' +
                '}';
    }
}
