/*
 * Finishes the screenshot activity when the share popup is dismissed, reaching it through
 * PostDecodeRunnable, DecodeRunnable and GlobalLayoutListener.
 */
package com.baidu.chengpian.main.screenshot;

import android.widget.PopupWindow;

public class DismissListener implements PopupWindow.OnDismissListener {

    public final PostDecodeRunnable postDecodeRunnable;

    public DismissListener(PostDecodeRunnable postDecodeRunnable) {
        this.postDecodeRunnable = postDecodeRunnable;
    }

    @Override
    public void onDismiss() {
        postDecodeRunnable.decodeRunnable.globalLayoutListener.activity.finish();
    }
}
