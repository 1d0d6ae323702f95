/*
 * After the file is saved, it removes the loading overlay and opens the share popup for the output
 * file, anchored on the root layout. It then dims the screen behind the popup.
 */
package com.baidu.chengpian.digitalfax.view;

import services.ServiceLocator.DocTransferService;
import services.ServiceLocator;

/**
 * 图片保存完毕
 */
class ShareSuccessRunnable implements Runnable {

    final SaveFaxRunnable saveFaxRunnable;

    ShareSuccessRunnable(final SaveFaxRunnable runnable) {
        saveFaxRunnable = runnable;
    }

    @Override
    public void run() {
        DigitalFaxProcessActivity.hideLoadingViewFor(saveFaxRunnable.actionClickListener.activity);
        DocTransferService service = ServiceLocator.getInstance().getDocTransferService();
        // PopupDismissListener undoes the shadow set below once the popup closes.
        service.showSharePopup(
                saveFaxRunnable.actionClickListener.activity,
                DigitalFaxProcessActivity.getRootLayout(saveFaxRunnable.actionClickListener.activity),
                DigitalFaxProcessActivity.getOutputPath(saveFaxRunnable.actionClickListener.activity),
                new PopupDismissListener(ShareSuccessRunnable.this),
                7);
        // The shadow is shown after the popup is requested. It is hidden again only by
        // PopupDismissListener or ShareFailureRunnable.
        saveFaxRunnable.actionClickListener.activity.showShadow(true);
    }
}
