/*
 * Prefixes a data id with "id=" to build a parameter string.
 */
package com.solviza.gardencrop.util;

public class WebUtil {

    public static String addId(String dataId) {
        return "id="+dataId;
    }
}
