/*
 * Receives the results of BaseWebViewActivity.evaluateJavascript; onReceiveValue has an empty
 * body, so each result is discarded.
 */
package com.ixvivik.flashpaintkit.base;

import android.webkit.ValueCallback;

public class EvaluateResultCallback implements ValueCallback<String> {
    private final BaseWebViewActivity activity;

    @Override
    public void onReceiveValue(String value) {
    }

    public EvaluateResultCallback(BaseWebViewActivity activity) {
        this.activity = activity;
    }
}
