/*
 * WebView value callback that casts the result to String and hands it to
 * PicBookPreviewActivity.callCheckGenerateStatus for the captured activity; other value types
 * throw ClassCastException.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.webkit.ValueCallback;

public final class PicBookFileCallback implements ValueCallback {
    private final PicBookPreviewActivity activity;

    public PicBookFileCallback(PicBookPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        PicBookPreviewActivity.callCheckGenerateStatus(activity, (String) value);
    }
}
