/*
 * Result callback that, on success, has the page run a named window callback; errors are ignored,
 * and neither the request code nor the result data is read.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.text.TextUtils;

import stats2.ResultCallback;

class JsCallbackHandler extends ResultCallback {
    private final CommonHadesH5Fragment fragment;

    private final String callback;

    JsCallbackHandler(CommonHadesH5Fragment fragment, String callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int reqeustCode, Object data) {
        // An empty name or the literal string "false" turns the callback off.
        if (!TextUtils.isEmpty(callback) && !"false".equals(callback)) {
            if (fragment.webView != null) {
                // The name is used as a JS expression, e.g. callback "done()" gives
                // "javascript:window.done();".
                String result = "javascript:window." + callback + ";";
                CommonHadesH5Fragment
                    .inspectWebView(fragment)
                    .loadUrl(result);
            }
        }
    }

    @Override
    public void onError(int reqeustCode, Object data) {
    }
}
