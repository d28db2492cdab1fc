package com.solviza.gardencrop.interfac;

import com.solviza.media.Phoenix.MediaBean;

import java.util.List;

/**
 * Progress of an OSS upload; success gets the uploaded files.
 */
public interface UploadFileListener {
    void start();

    void success(List<MediaBean> mediaBeans);

    void fail();
}
