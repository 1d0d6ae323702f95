/*
 * Hands an album picker's JSON result back to the AlbumPickerBuilder returned by the inherited
 * getConfig.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;

import app.album.AlbumPickerBuilder;
import app.album.PickerResultHandler;

public class BridgeJsonCallbackA extends PickerResultHandler {
    public final HadesBaseActivity activity;

    public BridgeJsonCallbackA(final HadesBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The reply is dropped silently when either the builder or the result is null; otherwise
     * onResult receives the same object.
     */
    @Override
    public void replyResult(final JSONObject jsonObject) {
        final AlbumPickerBuilder albumPickerBuilder = this.getConfig();
        if (albumPickerBuilder != null) {
            if (jsonObject != null) {
                albumPickerBuilder.onResult(jsonObject);
            }
        }
    }
}
