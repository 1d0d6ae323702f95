/*
 * Forwards system volume changes to the page by calling window.onSystemVolumeChange with a JSON
 * object.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.utils.VolumeChangeHelper;

/**
 * CommonHadesH5Fragment 底层实现类
 * 系统音量变化时通知网页
 */
class VolumeChangeListener implements VolumeChangeHelper.OnVolumeChangeListener {

    private final CommonHadesH5Fragment fragment;

    VolumeChangeListener(CommonHadesH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVolumeChanged(float volume) {
        if (fragment.webView != null) {
            JSONObject obj = new JSONObject();
            // E.g. volume 0.5 sends onSystemVolumeChange({"volume":0.5}); nothing is sent while
            // the WebView is null.
            obj.put("volume", volume);
            CommonHadesH5Fragment
                .inspectWebView(fragment)
                .loadUrl("javascript:window.onSystemVolumeChange(" + obj.toJSONString() + ")");
        }
    }
}
