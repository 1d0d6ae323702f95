/*
 * Receives the result of the share panel opened by ShareLinkHandler and takes no action on
 * success, failure or cancel.
 */
package com.baidu.cp.user.presenter;

import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

class ShareCallback extends ShareListener {
    private final ShareLinkHandler shareLinkHandler;

    ShareCallback(ShareLinkHandler handler) {
        this.shareLinkHandler = handler;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail(String msg) {
    }

    @Override
    public void onCancel() {
    }
}
