/*
 * Reports choices made in a bottom linear view back to the web page. Each cancel or item click is
 * packed into a JSON object with a type field and the item text, then sent to the stored
 * JavaScript function through the activity. After that, the activity's guide window is dismissed
 * if it exists.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKBottomLinearView;

public class BottomViewReportCallback implements WKBottomLinearView.BLVCallback {

    private final HadesBaseFgActivity activity;

    private final String jsFunc;

    private final String jsParam;

    public BottomViewReportCallback(HadesBaseFgActivity activity, String jsFunc, String jsParam) {
        this.activity = activity;
        this.jsFunc = jsFunc;
        this.jsParam = jsParam;
    }

    @Override
    public void onCancel(String text) {
        JSONObject params = new JSONObject();
        params.put("type", "cancel");
        params.put("str", text);

        HadesBaseFgActivity.evaluateJsFunctionOf(activity, jsFunc, jsParam, params.toJSONString());

        // The page is notified before the guide window closes, and the null check skips dismissal
        // when the activity holds no guide window.
        if (activity.guideWindow != null) {
            activity.guideWindow.dismiss();
        }
    }

    @Override
    public void onClick(int position, String text) {
        JSONObject params = new JSONObject();
        params.put("type", "click");
        // The position is passed through exactly as the view reports it, so the page must use the
        // same indexing as the view.
        params.put("position", position);
        params.put("str", text);

        HadesBaseFgActivity.evaluateJsFunctionOf(activity, jsFunc, jsParam, params.toJSONString());

        if (activity.guideWindow != null) {
            activity.guideWindow.dismiss();
        }
    }

}
