/*
 * Each constant holds a fixed code string, which getCode returns unchanged.
 */
package com.solviza.gardencrop.util.oss;

/**
 * 资源类型：上传路径 gardenCrop/<code>/... 中的目录
 */
public enum ResourceType {
    FARMING_RECORD("farmingRecord");

    private final String code;

    ResourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
