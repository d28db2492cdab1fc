/*
 * Holds object-storage upload credentials with their expiry, the endpoint and bucket, the upload
 * address, and the base address for reading stored objects. Every field is a string, including
 * expiration, so comparing it with the current time needs parsing first.
 */
package com.solviza.gardencrop.bean;

/**
 * 对象存储的临时上传凭证（common/oss/getproperties 的 data）
 */
public class OssData {
    /**
     * The key id, key secret and security token arrive together in one reply; none of them is
     * derived from another here.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String endpoint;
    private String bucketName;
    /** 上传地址：PUT ?key=&securityToken=，正文为文件字节 */
    private String uploadUrl;
    /** 访问前缀：后接对象路径 */
    private String baseUrl;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Read addresses are built by appending an object path, so baseUrl + "a/b.jpg" reads that
     * object.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
