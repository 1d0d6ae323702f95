/*
 * Popup dismiss listener that the share panel receives; it keeps the activity it was built with,
 * and dismissing the popup runs no code.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    private final LongPicPreviewActivity activity;
    public DismissListener(LongPicPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss() {
    }
}
