/*
 * StaggeredGridLayoutManager subclass with no added behavior. Both constructors pass straight to
 * the base class: one takes XML attributes, the other a span count and orientation.
 */
package com.baidu.cp.tab.creative.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ValdeNorLayoutManager extends StaggeredGridLayoutManager {

    public ValdeNorLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ValdeNorLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

}
