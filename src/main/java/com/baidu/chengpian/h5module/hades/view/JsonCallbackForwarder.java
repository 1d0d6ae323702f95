/*
 * Album picker result handler that hands a JSON result to the picker builder's onResult.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;

import app.album.AlbumPickerBuilder;
import app.album.PickerResultHandler;

public class JsonCallbackForwarder extends PickerResultHandler {

    public final HadesBaseFragment fragment;

    public JsonCallbackForwarder(HadesBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.album.PickerResultHandler
    public void replyResult(JSONObject object) {
        AlbumPickerBuilder config = getConfig();
        // Both the builder from getConfig and the result must be non-null; otherwise the result is
        // dropped without any callback.
        if (config != null && object != null) {
            config.onResult(object);
        }
    }
}
