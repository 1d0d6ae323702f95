/*
 * Relays a native action callback to the web page by running a stored JavaScript function through
 * the hosting activity.
 */
package com.baidu.chengpian.h5module.hades.view;

import callback.ActionCallback;

public class ActionCallbackListener implements ActionCallback {

    private final HadesBaseFgActivity activity;

    private final String jsFunc;

    private final String jsParam;

    public ActionCallbackListener(HadesBaseFgActivity activity, String jsFunc, String jsParam) {
        this.activity = activity;
        this.jsFunc = jsFunc;
        this.jsParam = jsParam;
    }

    @Override
    public void onAction() {
        // An empty string is passed as the result, because the action carries no data to report.
        HadesBaseFgActivity.evaluateJsFunctionOf(activity, jsFunc, jsParam, "");
    }

}
