/*
 * Passes the JSON result from a picker to the builder returned by getConfig. The call is skipped
 * when the config or the JSON is null, and the fragment field goes unused.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;

import app.album.AlbumPickerBuilder;
import app.album.PickerResultHandler;

public class SecondaryJsonListener extends PickerResultHandler {
    private final HadesBaseFragment fragment;

    public SecondaryJsonListener(HadesBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void replyResult(JSONObject json) {
        AlbumPickerBuilder config = getConfig();
        if (config != null && json != null) {
            config.onResult(json);
        }
    }
}
