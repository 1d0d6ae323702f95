/*
 * Resumes an edit after login by calling the header's handleEdit again, which rechecks login and
 * the edit rules; errors are ignored.
 */
package com.baidu.chengpian.uniformbusinesscomponent.ui;

import common.ResponseCallback;

class ReaderHeaderViewSf$EditLoginCallback extends ResponseCallback {
    private final ReaderHeaderViewSf header;

    ReaderHeaderViewSf$EditLoginCallback(ReaderHeaderViewSf header) {
        this.header = header;
    }

    @Override
    public void onError(int method, Object error) {
    }

    @Override
    public void onSuccess(int method, Object result) {
        header.handleEdit();
    }
}
