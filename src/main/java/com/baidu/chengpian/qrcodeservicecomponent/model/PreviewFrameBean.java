package com.baidu.chengpian.qrcodeservicecomponent.model;

import android.hardware.Camera;

/**
 * One request for the decode thread: a preview frame with its camera, or the path of a picture
 * to decode.
 */
public class PreviewFrameBean {
    private final byte[] data;
    private final Camera camera;
    private final String bitmapPath;

    public PreviewFrameBean(byte[] data, Camera camera, String bitmapPath) {
        this.data = data;
        this.camera = camera;
        this.bitmapPath = bitmapPath;
    }

    public byte[] getData() {
        return data;
    }

    public Camera getCamera() {
        return camera;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }
}
