package com.baidu.chengpian.h5module.hades.view.activity;

import android.webkit.ValueCallback;

public final class NewAigcChatFileCallback implements ValueCallback {

    private final NewAigcChatActivity$ScreenShotShareListener listener;

    public NewAigcChatFileCallback(NewAigcChatActivity$ScreenShotShareListener screenShotShareListener) {
        listener = screenShotShareListener;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Forwards the WebView result to requestStoragePermissionFor; a non-String value fails the cast
        // with ClassCastException.
        NewAigcChatActivity$ScreenShotShareListener.requestStoragePermissionFor(listener, (String) value);
    }
}
