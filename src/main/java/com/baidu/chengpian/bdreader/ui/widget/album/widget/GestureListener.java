/*
 * Turns double taps on an AlbumPager's current image into a zoom toggle, and confirmed single taps
 * into a call to the pager's stored click listener.
 */
package com.baidu.chengpian.bdreader.ui.widget.album.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final AlbumPager pager;

    public GestureListener(AlbumPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        View view = pager.getSelectedView();
        if (!(view instanceof AlbumImage)) {
            return false;
        }

        AlbumImage selectedView = (AlbumImage) view;
        float scale = selectedView.getScale();
        float scaleRate = selectedView.getScaleRate();
        // If the scale is below the base rate, or at least 1.5 times it, the image returns to the
        // base rate; in between, it zooms to 1.5 times. With rate 1, scale 1 goes to 1.5, scale
        // 1.5 returns to 1, and scale 0.8 goes to 1.
        if (scale < scaleRate || scaleRate * 1.5f <= scale) {
            selectedView.zoomTo(scaleRate, 200);
        } else {
            selectedView.zoomTo(scaleRate * 1.5f, 200);
        }

        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A single tap is confirmed only once a double tap is ruled out, so a double-tap zoom does
        // not also fire a click.
        if (pager.clickListener != null) {
            pager.clickListener.onClick(pager);
        }
        return false;
    }
}
