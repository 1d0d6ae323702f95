/*
 * Linear layout manager whose smooth scroll ends with the target item at the start of the list. It
 * first calls the default smooth scroll and then starts a StartSnapSmoothScroller for the same
 * position. Starting the second scroller stops the first, because a layout manager runs one smooth
 * scroller at a time.
 */
package com.baidu.chengpian.bdreader.documentset.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DocumentSetLayoutManager extends LinearLayoutManager {
    public DocumentSetLayoutManager(Context context) {
        super(context);
    }

    public DocumentSetLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        // Any exception here is printed and swallowed, so only the default scroll may take place.
        try {
            StartSnapSmoothScroller snapSmoothScroller = new StartSnapSmoothScroller(this, recyclerView.getContext());
            // NO_POSITION (-1) names no item, so no snapping scroll is started.
            if (position != RecyclerView.NO_POSITION) {
                snapSmoothScroller.setTargetPosition(position);
                startSmoothScroll(snapSmoothScroller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
