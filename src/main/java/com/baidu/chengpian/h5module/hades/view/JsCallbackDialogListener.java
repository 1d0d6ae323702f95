/*
 * Turns a dialog button press into a JavaScript call on window in the WebView of whichever
 * activity built the listener. Each constructor fills one activity field and its pair of script
 * strings and sets the other set to null. The click handlers then choose the path by whether
 * fgActivity is set.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

/**
 * Each button runs its own page script on the activity's WebView.
 */
public class JsCallbackDialogListener implements CommonMessageDialog.MsgDialogAllCallBack {
    public final HadesBaseActivity activity;
    public final String negativeCallback;
    public final String positiveCallback;

    /**
     * Selects between the two paths. Non-null means the HadesBaseFgActivity constructor was used,
     * and negativeScript and positiveScript hold the scripts.
     */
    private final HadesBaseFgActivity fgActivity;

    private final String negativeScript;

    private final String positiveScript;

    public JsCallbackDialogListener(HadesBaseActivity activity, String negativeCallback, String positiveCallback) {
        this.activity = activity;
        this.negativeCallback = negativeCallback;
        this.positiveCallback = positiveCallback;
        this.fgActivity = null;
        this.negativeScript = null;
        this.positiveScript = null;
    }

    public JsCallbackDialogListener(HadesBaseFgActivity activity, String negativeScript, String positiveScript) {
        this.fgActivity = activity;
        this.negativeScript = negativeScript;
        this.positiveScript = positiveScript;
        this.activity = null;
        this.negativeCallback = null;
        this.positiveCallback = null;
    }

    @Override // com.baidu.chengpian.base.view.widget.CommonMessageDialog.MsgDialogAllCallBack
    public void onPositiveClick() {
        // Delegates before the try block. The delegated method has its own try, so exceptions are
        // swallowed on both paths.
        if (fgActivity != null) {
            onFgPositiveClick();
            return;
        }
        try {
            // Skips when the WebView is null or positiveCallback is null or empty. For example, a
            // callback "ok()" loads "javascript:window.ok();".
            if (!(this.activity.webView == null || TextUtils.isEmpty(this.positiveCallback))) {
                this.activity.webView.loadUrl("javascript:window." + this.positiveCallback + ";");
            }
        } catch (Exception ignore) {
        }
    }

    @Override // com.baidu.chengpian.base.view.widget.CommonMessageDialog.MsgDialogAllCallBack
    public void onNegativeClick() {
        if (fgActivity != null) {
            onFgNegativeClick();
            return;
        }
        try {
            // Same guard as the positive path, using negativeCallback, so a press with no script
            // configured does nothing.
            if (!(this.activity.webView == null || TextUtils.isEmpty(this.negativeCallback))) {
                this.activity.webView.loadUrl("javascript:window." + this.negativeCallback + ";");
            }
        } catch (Exception ignore) {
        }
    }

    private void onFgNegativeClick() {
        try {
            // Nothing runs when the WebView is gone or this button has no script, and any
            // exception is swallowed.
            if (fgActivity.webView != null && !TextUtils.isEmpty(negativeScript)) {
                // For example, script "onCancel()" becomes "javascript:window.onCancel();".
                String cmd = "javascript:window." + negativeScript + ";";
                fgActivity.webView.loadUrl(cmd);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors onFgNegativeClick, using positiveScript with the same guard and exception handling.
     */
    private void onFgPositiveClick() {
        try {
            if (fgActivity.webView != null && !TextUtils.isEmpty(positiveScript)) {
                String cmd = "javascript:window." + positiveScript + ";";
                fgActivity.webView.loadUrl(cmd);
            }
        } catch (Exception e) {
        }
    }
}
