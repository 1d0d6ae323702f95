/*
 * A WebView value callback that forwards each received value to the fragment's login-state
 * handler.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.webkit.ValueCallback;

public final class AigcValueCallback implements ValueCallback {

    public final AigcCreationFragment fragment;

    public AigcValueCallback(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onReceiveValue(Object value) {
        // A non-null value that is not a String makes this cast throw ClassCastException.
        AigcCreationFragment.onSwitchLoginStateOf(fragment, (String) value);
    }

}
