/*
 * A small page mark made of one ImageView, forwarding touch down, up and cancel to runnables
 * supplied by the caller. The drawable is picked from night mode once, when the view is built.
 * Touches count only when pageIndex equals ReaderState.currentScreenIndex. On other pages the
 * event is returned unhandled so views below can take it.
 */
package com.baidu.chengpian.bdreader.ui.base.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.reader.R;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import state.ReaderState;

public class BDReaderLinemarkPoint extends RelativeLayout {
    public int pointSize;
    public int pageIndex;
    public ImageView pointImage;
    public Runnable upRunnable;
    public Runnable downRunnable;
    public Runnable cancelRunnable;

    public BDReaderLinemarkPoint(Context context) {
        super(context);
        // Ten dp converted to pixels for the current display density.
        pointSize = DensityUtils2.dp2px(getContext(), 10);
        init(context);
    }

    private void init(Context context) {
        pointImage = new ImageView(context);
        // Night mode is read only here, so switching modes later leaves an existing point's
        // drawable unchanged.
        pointImage.setBackgroundResource(ReaderThemeConfig.nightMode ? R.drawable
                .bdreader_note_mark_night : R.drawable.bdreader_note_mark);
        pointImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(pointImage);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ReaderState.currentScreenIndex != pageIndex) {
            // Returning false on ACTION_DOWN means this view receives no later events of that
            // gesture.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (downRunnable != null) {
                    downRunnable.run();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (upRunnable != null) {
                    upRunnable.run();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (cancelRunnable != null) {
                    cancelRunnable.run();
                }
                break;
        }
        // Every action on the current page is consumed, including moves. Consuming ACTION_DOWN is
        // what lets the later UP or CANCEL reach this view. A null runnable is simply skipped.
        return true;
    }


    public void setUpRunnable(Runnable runnable) {
        upRunnable = runnable;
    }
}
