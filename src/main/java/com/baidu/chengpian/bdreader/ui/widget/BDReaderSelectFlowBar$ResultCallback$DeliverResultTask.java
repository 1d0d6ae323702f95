package com.baidu.chengpian.bdreader.ui.widget;

/**
 * Posted by ResultCallback.onSuccess. It carries the response code and body to parseTranslateResponse
 * on the main thread.
 */
public class BDReaderSelectFlowBar$ResultCallback$DeliverResultTask implements Runnable {
    public final BDReaderSelectFlowBar$ResultCallback callback;
    public final int code;
    public final String message;

    public BDReaderSelectFlowBar$ResultCallback$DeliverResultTask(BDReaderSelectFlowBar$ResultCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.flowBar.parseTranslateResponse(this.code, this.message);
    }
}
