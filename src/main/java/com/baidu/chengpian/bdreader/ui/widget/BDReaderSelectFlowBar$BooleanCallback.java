/*
 * Handles the reply to a copy-permission check. A true result copies the text through
 * onCopySuccess, a false one opens the VIP pay dialog, and errors are ignored.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import common.ResponseCallback;

public class BDReaderSelectFlowBar$BooleanCallback extends ResponseCallback {
    public final BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$BooleanCallback(BDReaderSelectFlowBar flowBar) {
        this.flowBar = flowBar;
    }

    @Override
    public void onSuccess(int statusCode, Object copySwitch) {
        // The cast unboxes the payload, so a null or non-Boolean result throws here.
        if ((Boolean) copySwitch) {
            this.flowBar.onCopySuccess();
        } else {
            BDReaderSelectFlowBar bDReaderSelectFlowBar = this.flowBar;
            bDReaderSelectFlowBar.showVipPayDialog(bDReaderSelectFlowBar.getCopyOpenVip());
        }
    }

    @Override
    public void onError(int statusCode, Object reason) {
    }
}
