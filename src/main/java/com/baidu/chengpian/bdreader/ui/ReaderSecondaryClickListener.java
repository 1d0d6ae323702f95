/*
 * Click handler with the same checks and forwarding as ReaderActionClickListener: a tapped image's
 * code, rect, index and note go to the listener's onImageClick along with the current book data.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Rect;
import android.view.View;

import callback.ReaderCallbackManager;
import controller.ReaderController;
import model.ReaderSessionData;

public class ReaderSecondaryClickListener implements View.OnClickListener {
    public final BDReaderRootView rootView;
    public final int code;
    public final Rect rect;
    public final int index;
    public final String note;

    public ReaderSecondaryClickListener(BDReaderRootView rootView, int code, Rect rect, int index, String note) {
        this.rootView = rootView;
        this.code = code;
        this.rect = rect;
        this.index = index;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped while no callbacks or listener are registered.
        if (ReaderCallbackManager.getInstance().getCallbacks() == null || ReaderCallbackManager.getInstance().getCallbacks().listener == null) return;
            // Forwarding waits until the current reader is ready and its data is
            // ReaderSessionData, the type that getBookData is called on.
            if(ReaderController.getInstance().getCurrentReader().isReady() && ReaderController.getInstance().getCurrentReader().data instanceof ReaderSessionData){
                ReaderCallbackManager.getInstance().getCallbacks().listener.onImageClick(rootView.context, code, ((ReaderSessionData) ReaderController.getInstance().getCurrentReader().data).getBookData(), rect, index, note);
            }
    }
}
