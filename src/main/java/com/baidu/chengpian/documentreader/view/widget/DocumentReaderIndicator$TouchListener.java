/*
 * When a finger lifts over a tab, asks the hosting DocumentReaderActivity to release its header
 * view, then lets the touch carry on.
 */
package com.baidu.chengpian.documentreader.view.widget;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.documentreader.view.activity.DocumentReaderActivity;

public class DocumentReaderIndicator$TouchListener implements View.OnTouchListener{

    public final DocumentReaderIndicator indicator;

    public DocumentReaderIndicator$TouchListener(DocumentReaderIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The instanceof check also rejects a null context, so the cast below cannot fail.
        if (event.getAction() == MotionEvent.ACTION_UP &&indicator.getContext() != null
                && indicator.getContext() instanceof DocumentReaderActivity) {
            DocumentReaderActivity documentReaderActivity;
            documentReaderActivity = (DocumentReaderActivity) indicator.getContext();
            documentReaderActivity.releaseHeaderView();
        }
        // Returning false leaves the event unconsumed, so the tab still gets its click and the
        // ClickListener runs.
        return false;
    }
}
