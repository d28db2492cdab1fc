/*
 * General id and name holder with optional title, value, nuit and key fields; the two-argument
 * constructor sets only id and name and leaves the rest null.
 */
package com.solviza.gardencrop.bean;

public class SimpleBean {
    //"name": "果树种植", "id": "1171ef3a89ff46e189b48e2b9b737081",
    public String id;
    public String name;
    public String title;
    public String value;
    public String nuit;
    public String key;


    public SimpleBean() {
    }

    public SimpleBean(String id, String name) {
        this.id = id;
        this.name = name;
    }


}
