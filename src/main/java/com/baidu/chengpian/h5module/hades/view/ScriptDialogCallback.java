/*
 * Runs one of two fixed scripts in the fragment's web view when a message dialog button is
 * pressed: negativeScript for the negative button and positiveScript for the positive one.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

public class ScriptDialogCallback implements CommonMessageDialog.MsgDialogAllCallBack {
    private final HadesBaseFragment fragment;
    private final String negativeScript;
    private final String positiveScript;

    public ScriptDialogCallback(HadesBaseFragment fragment, String negativeScript, String positiveScript) {
        this.fragment = fragment;
        this.negativeScript = negativeScript;
        this.positiveScript = positiveScript;
    }

    @Override
    public void onNegativeClick() {
        try {
            // Nothing runs when the web view is null or the script is empty. Otherwise "reload()"
            // would be loaded as "javascript:window.reload();", and any exception is ignored.
            if (fragment.webView != null && !TextUtils.isEmpty(negativeScript)) {
                String script = "javascript:window." + negativeScript + ";";
                fragment.webView.loadUrl(script);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPositiveClick() {
        try {
            if (fragment.webView != null && !TextUtils.isEmpty(positiveScript)) {
                String script = "javascript:window." + positiveScript + ";";
                fragment.webView.loadUrl(script);
            }
        } catch (Exception e) {
        }
    }
}
