/*
 * Relays taps on a bottom option bar back to the page's JavaScript. Click and cancel each build a
 * small JSON payload and send it through HadesBaseActivity.callJsCallback with the stored callback
 * name and id. Each then closes the activity's guide window if one is showing.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKBottomLinearView;

public class BottomViewClickCallback implements WKBottomLinearView.BLVCallback {
    public final HadesBaseActivity activity;
    public final String callbackName;
    public final String callbackId;

    public BottomViewClickCallback(final HadesBaseActivity activity, final String callbackName, final String callbackId) {
        this.activity = activity;
        this.callbackName = callbackName;
        this.callbackId = callbackId;
    }

    /**
     * For a tap at position 2 titled "Save", the payload carries type "click", position 2 and str
     * "Save". The cancel payload has only type and str.
     */
    @Override
    public void onClick(final int position, final String title) {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "click");
        jsonObject.put("position", Integer.valueOf(position));
        jsonObject.put("str", title);
        HadesBaseActivity.callJsCallback(this.activity, this.callbackName, this.callbackId, jsonObject.toJSONString());
        // The window is dismissed only after the script has been notified, and a null guideWindow
        // is skipped.
        if (this.activity.guideWindow != null) {
            this.activity.guideWindow.dismiss();
        }
    }

    @Override
    public void onCancel(final String title) {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "cancel");
        jsonObject.put("str", title);
        HadesBaseActivity.callJsCallback(this.activity, this.callbackName, this.callbackId, jsonObject.toJSONString());
        if (this.activity.guideWindow != null) {
            this.activity.guideWindow.dismiss();
        }
    }
}
