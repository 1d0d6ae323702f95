/*
 * A LinearLayoutManager whose scrolling can be blocked through scrollEnabled. When the flag is
 * false, both axes report that they cannot scroll; otherwise the base orientation decides.
 */
package com.baidu.chengpian.documentreader.view.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollableLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true ;

    /**
     * Only the constructor that takes layout attributes is provided.
     */
    public ScrollableLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
