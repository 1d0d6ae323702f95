package com.baidu.chengpian.h5module.hades.view.activity;

import android.webkit.ValueCallback;

public final class ExploreAigcChatFileCallback implements ValueCallback {

    private final ExploreAigcChatActivity.ScreenShotListener listener;

    public ExploreAigcChatFileCallback(ExploreAigcChatActivity.ScreenShotListener screenShotListener) {
        listener = screenShotListener;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Forwards the WebView result to dispatchStoragePermission; a non-String value fails the
        // cast with ClassCastException.
        ExploreAigcChatActivity.ScreenShotListener.dispatchStoragePermission(listener, (String) obj);
    }
}
