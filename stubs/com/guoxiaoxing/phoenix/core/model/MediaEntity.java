// Stand-in for the Phoenix media picker (not served by any registry): one picked file. The final path is the
// compressed copy when one was made, else the file itself.
package com.guoxiaoxing.phoenix.core.model;

import java.io.Serializable;

public class MediaEntity implements Serializable {

    private String localPath;
    private String compressPath;
    private String mimeType;
    private long duration;
    private long size;

    public MediaEntity(String localPath, String mimeType, long duration, long size) {
        this.localPath = localPath;
        this.mimeType = mimeType;
        this.duration = duration;
        this.size = size;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getFinalPath() {
        return compressPath != null ? compressPath : localPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Milliseconds; 0 for pictures. */
    public long getDuration() {
        return duration;
    }

    /** Bytes of the file at the final path. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
