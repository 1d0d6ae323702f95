/*
 * Removes the dim shadow when the share popup closes, reaching the activity through the
 * ShareSuccessRunnable, SaveFaxRunnable and ActionClickListener chain.
 */
package com.baidu.chengpian.digitalfax.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    private final ShareSuccessRunnable shareSuccessRunnable;

    PopupDismissListener(final ShareSuccessRunnable runnable) {
        shareSuccessRunnable = runnable;
    }

    @Override
    public void onDismiss() {
        shareSuccessRunnable.saveFaxRunnable.actionClickListener.activity.showShadow(false);
    }
}
