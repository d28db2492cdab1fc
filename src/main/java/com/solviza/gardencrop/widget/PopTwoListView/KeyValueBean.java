package com.solviza.gardencrop.widget.PopTwoListView;

/**
 * One row of the two-level list: key is the id, value the shown name.
 */
public class KeyValueBean {
    private String key;
    private String value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
