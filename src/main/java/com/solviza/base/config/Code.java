/*
 * Holds one shared string constant, OSS_PROPERTIES.
 */
package com.solviza.base.config;

/**
 * @Description:请求类型
 */

public class Code {
    public static final String OSS_PROPERTIES = "ossProperties";
}
