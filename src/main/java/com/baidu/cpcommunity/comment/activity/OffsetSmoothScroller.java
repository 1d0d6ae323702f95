/*
 * Smooth scroller for the comment list that lands the target view a fixed offset past the start of
 * the visible area rather than flush with it.
 */
package com.baidu.cpcommunity.comment.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class OffsetSmoothScroller extends LinearSmoothScroller {

    private final CommunityPlainTextDetailActivity detailActivity;
    private final int offset;

    public OffsetSmoothScroller(CommunityPlainTextDetailActivity detailActivity, Context context, int offset) {
        super(context);
        this.detailActivity = detailActivity;
        this.offset = offset;
    }

    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    /**
     * Example: boxStart 0, offset 120 and viewStart 500 give -380, which moves the view up until
     * its top sits 120 pixels below the start of the box.
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // 让目标View的起始位置停在boxStart + offset处
        return boxStart + offset - viewStart;
    }
}
