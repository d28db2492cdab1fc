/*
 * Holds the result of a version check: the version name, size, description, download url and an
 * int level. Its toString lists every field for logging.
 */
package com.solviza.gardencrop.bean;

/**
 * Update info of the version check. level 2 means a forced update.
 */
public class Version {

    private String version_name;
    /**
     * The size is kept as text, not a number, so it is shown as received.
     */
    private String size;
    private String desc;
    private String download_url;
    /**
     * Defaults to 0 when setLevel is never called. Only the value 2 is documented as forcing the
     * update.
     */
    private int level;

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return "Version{" +
                "version_name='" + version_name + '\'' +
                ", size='" + size + '\'' +
                ", desc='" + desc + '\'' +
                ", download_url='" + download_url + '\'' +
                ", level=" + level +
                '}';
    }
}
