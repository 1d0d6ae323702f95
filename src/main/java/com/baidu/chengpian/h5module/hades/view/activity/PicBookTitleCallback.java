/*
 * WebView value callback that casts its value to String and passes it to
 * PicBookPreviewActivity.callCheckEditStatus for the captured activity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.webkit.ValueCallback;

public final class PicBookTitleCallback implements ValueCallback {
    private final PicBookPreviewActivity activity;

    public PicBookTitleCallback(PicBookPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        PicBookPreviewActivity.callCheckEditStatus(activity, (String) value);
    }
}
