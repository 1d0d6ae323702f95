/*
 * WebView value callback that casts the received value to String and forwards it with the captured
 * listener to ScreenShotListener.dispatchStoragePermission; a non-String value throws
 * ClassCastException.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.webkit.ValueCallback;

public final class ExploreAigcChatFileCallback implements ValueCallback {

    private final ScreenShotListener listener;

    public ExploreAigcChatFileCallback(ScreenShotListener screenShotListener) {
        listener = screenShotListener;
    }

    @Override
    public final void onReceiveValue(Object value) {
        ScreenShotListener.dispatchStoragePermission(listener, (String) value);
    }
}
