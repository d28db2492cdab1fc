/*
 * A serializable id-and-name pair for a category. Its only constructor takes no arguments and
 * leaves both fields null until they are set.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

/**
 * A category (second level) of pesticides/fertilizers.
 */
public class AgriculCate implements Serializable {
    private String id;
    private String name;

    public AgriculCate() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
