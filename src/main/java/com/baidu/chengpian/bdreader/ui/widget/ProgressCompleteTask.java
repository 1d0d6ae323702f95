/*
 * Runs once the simulated progress reaches its maximum. It fades out the download panel, then
 * dispatches event 210 if the reader is currently listening, or event 206 otherwise.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import state.ReaderState;

public class ProgressCompleteTask implements Runnable {
    public final ProgressTicker ticker;

    public ProgressCompleteTask(ProgressTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        ticker.downloadView.hideView();
        if (ReaderState.isListening) {
            EventDispatcher.getInstance()
                    .sendEvent(new Event(210, null));
        } else {
            EventDispatcher.getInstance()
                    .sendEvent(new Event(206, null));
        }
    }
}
