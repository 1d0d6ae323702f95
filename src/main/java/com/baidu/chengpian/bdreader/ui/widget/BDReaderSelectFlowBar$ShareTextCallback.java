package com.baidu.chengpian.bdreader.ui.widget;

import action.ReaderActionManager;

import common.ResponseCallback;

/**
 * Told when sharing the selection as text has ended; the share no longer counts as coming from the
 * reader, whatever its outcome.
 */
public class BDReaderSelectFlowBar$ShareTextCallback extends ResponseCallback {
    public final BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$ShareTextCallback(BDReaderSelectFlowBar flowBar) {
        this.flowBar = flowBar;
    }

    @Override
    public void onSuccess(int code, Object result) {
        ReaderActionManager.getInstance().setShareFromReader(false);
    }

    @Override
    public void onError(int code, Object error) {
        ReaderActionManager.getInstance().setShareFromReader(false);
    }
}
