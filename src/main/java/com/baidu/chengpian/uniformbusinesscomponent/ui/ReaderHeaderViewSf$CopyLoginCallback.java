/*
 * Resumes a copy after login: a true result copies the selected text, and false opens the copy
 * title page.
 */
package com.baidu.chengpian.uniformbusinesscomponent.ui;

import common.ResponseCallback;

class ReaderHeaderViewSf$CopyLoginCallback extends ResponseCallback {
    private final ReaderHeaderViewSf header;

    ReaderHeaderViewSf$CopyLoginCallback(ReaderHeaderViewSf header) {
        this.header = header;
    }

    /**
     * Errors are ignored, so nothing happens after login if this call fails.
     */
    @Override
    public void onError(int method, Object error) {
    }

    @Override
    public void onSuccess(int method, Object result) {
        boolean isVip = (boolean) result;
        if (isVip) {
                header.copyToClipboard();
        } else {
                header.trackCopyTitle();
        }
    }
}
