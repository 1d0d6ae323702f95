/*
 * Handles the translation reply. A failure shows the network error text right away, and a success
 * is posted to the main thread for parsing.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import ReaderServices.MainThreadHandler;

import callback.JsonCallback;

public class BDReaderSelectFlowBar$ResultCallback extends JsonCallback {
    public final BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$ResultCallback(BDReaderSelectFlowBar flowBar) {
        this.flowBar = flowBar;
    }

    @Override
    public void onFailure(int code, String message) {
        // Unlike onSuccess, this call is not posted, so it runs on whatever thread reports the
        // failure.
        this.flowBar.showTranslateResult(true, this.flowBar.networkErrorText);
    }

    @Override
    public void onSuccess(int code, String message) {
        // Result is handed back on the main thread
        MainThreadHandler.post(new BDReaderSelectFlowBar$ResultCallback$DeliverResultTask(this, code, message));
    }
}
