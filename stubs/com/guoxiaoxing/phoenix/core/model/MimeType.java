// Stand-in for the Phoenix media picker (not served by any registry): media kinds, as picker filters and as the
// kind of a MIME type string.
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** ofImage(), ofVideo() or ofAudio() for a MIME type such as "video/mp4"; ofAll() when unknown. */
    public static int getFileType(String mimeType) {
        if (mimeType == null) {
            return ofAll();
        }
        if (mimeType.startsWith("image")) {
            return ofImage();
        }
        if (mimeType.startsWith("video")) {
            return ofVideo();
        }
        if (mimeType.startsWith("audio")) {
            return ofAudio();
        }
        return ofAll();
    }
}
