/*
 * An Android Scroller whose five-argument startScroll always runs for a stored duration in
 * milliseconds. The duration starts at 1500 and can be set directly or through a two-way mode
 * switch.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.widget.Scroller;

public class FastScroller extends Scroller {
    public int duration = 1500;

    public FastScroller(Context context) {
        super(context);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * True selects 1500 and false selects 300, and either one overwrites a value given earlier to
     * setDuration.
     */
    public void setFastMode(boolean isFastMode) {
        if (isFastMode) {
            duration = 1500;
        } else {
            duration = 300;
        }
    }

    // The requested duration is ignored in favour of the configured one.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
