/*
 * Pushes system volume changes into the page by calling window.onSystemVolumeChange with a JSON
 * object that holds the new volume.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.utils.VolumeChangeHelper;

public class SystemVolumeListener implements VolumeChangeHelper.OnVolumeChangeListener {
    private final CommonHadesH5Activity activity;

    public SystemVolumeListener(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onVolumeChanged(float volume) {
        // With no web view, the change is dropped.
        if (activity.webView != null) {
            JSONObject json = new JSONObject();
            json.put("volume", volume);
            // For volume 0.5 this loads javascript:window.onSystemVolumeChange({"volume":0.5}).
            activity.webView.loadUrl("javascript:window.onSystemVolumeChange("
                    + json.toJSONString() + ")");
        }
    }
}
