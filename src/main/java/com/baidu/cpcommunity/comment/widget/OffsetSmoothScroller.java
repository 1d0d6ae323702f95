package com.baidu.cpcommunity.comment.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class OffsetSmoothScroller extends LinearSmoothScroller {

    private final CommunityCommentListDialog dialog;
    private final int offset;

    public OffsetSmoothScroller(CommunityCommentListDialog dialog, Context context, int offset) {
        super(context);
        this.dialog = dialog;
        this.offset = offset;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores the end edges and snap preference. With viewStart 400, boxStart 0 and offset 141
        // the result is -259, so the view stops 141 px below the box start.
        return boxStart + offset - viewStart;
    }

    @Override
    public int getVerticalSnapPreference() {
        // -1 is SNAP_TO_START.
        return -1;
    }
}
