/*
 * After a failed save, it removes the loading overlay and hides the shadow so the controls can be
 * used again.
 */
package com.baidu.chengpian.digitalfax.view;

class ShareFailureRunnable implements Runnable {

    private final SaveFaxRunnable saveFaxRunnable;

    ShareFailureRunnable(final SaveFaxRunnable runnable) {
        saveFaxRunnable = runnable;
    }

    @Override
    public void run() {
        DigitalFaxProcessActivity.hideLoadingViewFor(saveFaxRunnable.actionClickListener.activity);
        saveFaxRunnable.actionClickListener.activity.showShadow(false);
    }
}
