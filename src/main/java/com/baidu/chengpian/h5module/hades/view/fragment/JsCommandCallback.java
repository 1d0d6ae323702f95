/*
 * Handles the result of the voucher request started by showCommonPopup. On success it runs the
 * page-supplied JavaScript function in the fragment's web view; errors are ignored.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.text.TextUtils;

import stats2.ResultCallback;

class JsCommandCallback extends ResultCallback {
    final HadesH5ItemFragment fragment;
    final String functionName;

    public JsCommandCallback(HadesH5ItemFragment fragment, String name) {
        super();
        this.fragment = fragment;
        functionName = name;
    }

    @Override
    public void onSuccess(int errNo, Object data) {
        // An empty name or the literal "false" means the page wants no callback.
        if (TextUtils.isEmpty(functionName) || "false".equals(functionName)) {
            return;
        }
        if (fragment.webView == null) {
            return;
        }

        // For the name onDone() the URL becomes javascript:window.onDone(); the name is inserted
        // unchanged, so it must carry its own call parentheses.
        String url = "javascript:window." + functionName + ";";
        fragment.webView.loadUrl(url);
    }

    @Override
    public void onError(int errNo, Object data) {

    }
}
