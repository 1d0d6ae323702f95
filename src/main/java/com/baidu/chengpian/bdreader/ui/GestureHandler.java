/*
 * Routes confirmed gestures on the reader root view: double taps go back to the root view, and
 * single taps go to the session-wide tap helper when one is set.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import session.ReaderSession;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener { //BDReaderRootView$1
    private final BDReaderRootView rootView;

    public GestureHandler(final BDReaderRootView bDReaderRootView) {
        super();
        this.rootView = bDReaderRootView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Both handlers return the parent's result, so the detector sees these taps as unconsumed.
        rootView.handleMotionEvent(e);
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The helper is a static session field and may be null; the tap is then dropped.
        TapHitHelper tapHitHelper = ReaderSession.tapHitHelper;
        if (tapHitHelper != null) {
            tapHitHelper.handleTap(e, rootView);
        }
        return super.onSingleTapConfirmed(e);
    }
}
