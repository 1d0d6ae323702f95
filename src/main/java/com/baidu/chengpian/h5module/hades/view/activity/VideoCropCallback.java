/*
 * Receives the result of cropVideo and always saves and uploads some file: the cropped one when
 * cropping succeeded and wrote data, otherwise the uncropped recording.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.common.tools.VideoCropUtil;

import java.io.File;

public class VideoCropCallback implements VideoCropUtil.OnVideoCropListener {
    private final ARHadesH5Activity host;
    private final File cropFile;
    private final File sourceFile;

    public VideoCropCallback(ARHadesH5Activity host, File cropFile, File sourceFile) {
        this.host = host;
        this.cropFile = cropFile;
        this.sourceFile = sourceFile;
    }

    @Override
    public void onSuccess() {
        // A success that left an empty file falls back to the source file as well.
        if (cropFile.length() > 0) {
            host.saveToAlbum(cropFile);
            host.uploadVideo(cropFile);
        } else {
            host.saveToAlbum(sourceFile);
            host.uploadVideo(sourceFile);
        }
    }

    @Override
    public void onFailed() {
        host.saveToAlbum(sourceFile);
        host.uploadVideo(sourceFile);
    }
}
