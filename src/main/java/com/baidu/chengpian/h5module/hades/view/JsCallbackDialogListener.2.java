package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

/**
 * Each button runs its own page script on the activity's WebView.
 */
public class JsCallbackDialogListener implements CommonMessageDialog.MsgDialogAllCallBack {

    private final HadesBaseFgActivity activity;

    private final String negativeScript;

    private final String positiveScript;

    public JsCallbackDialogListener(HadesBaseFgActivity activity, String negativeScript, String positiveScript) {
        this.activity = activity;
        this.negativeScript = negativeScript;
        this.positiveScript = positiveScript;
    }

    @Override
    public void onNegativeClick() {
        try {
            // Nothing runs when the WebView is gone or this button has no script, and any
            // exception is swallowed.
            if (activity.webView != null && !TextUtils.isEmpty(negativeScript)) {
                // For example, script "onCancel()" becomes "javascript:window.onCancel();".
                String cmd = "javascript:window." + negativeScript + ";";
                activity.webView.loadUrl(cmd);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPositiveClick() {
        try {
            if (activity.webView != null && !TextUtils.isEmpty(positiveScript)) {
                String cmd = "javascript:window." + positiveScript + ";";
                activity.webView.loadUrl(cmd);
            }
        } catch (Exception e) {
        }
    }

}
