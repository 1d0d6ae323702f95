/*
 * Smooth scroller that ends a vertical scroll with the target item's top edge aligned to the top
 * of the RecyclerView.
 */
package com.baidu.chengpian.bdreader.documentset.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class StartSnapSmoothScroller extends LinearSmoothScroller {

    public final DocumentSetLayoutManager layoutManager;

    public StartSnapSmoothScroller(DocumentSetLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public int getVerticalSnapPreference() {
        // The default preference depends on the scroll direction; this always aligns the item to
        // the start.
        return SNAP_TO_START;
    }

}
