/*
 * Lays out tab views from an adapter in a horizontally scrolling row. setAdapter stores the
 * adapter and registers a DataSetObserver; each change notification clears the inner LinearLayout
 * and adds one view per adapter item, so no tabs appear until the adapter first reports a change.
 * Scroll offsets are forwarded to an optional listener.
 */
package com.baidu.datalib.list.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.baidu.datalib.list.adapter.DataLibEditTagSlidingTabAdapter;

/**
 *
 * 编辑列表标签view
 *
 */
public class DataLibEditTagSlidingTabView extends HorizontalScrollView{
    public DataLibEditTagSlidingTabAdapter adapter;
    public LinearLayout container;

    public ScrollViewListener scrollListener = null;
    public DataSetObserver dataObserver = new AdapterObserver(this);

    public DataLibEditTagSlidingTabView(Context context) {
        this(context, null);
    }

    public DataLibEditTagSlidingTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataLibEditTagSlidingTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A HorizontalScrollView takes a single direct child, so all tabs go into this container.
        container = new LinearLayout(context);
        addView(container);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Called after the superclass has handled the scroll, with the new and old offsets.
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setAdapter(DataLibEditTagSlidingTabAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrolled(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private static class AdapterObserver extends DataSetObserver {

        private final DataLibEditTagSlidingTabView outer;

        AdapterObserver(DataLibEditTagSlidingTabView outer) {
            this.outer = outer;
        }

        @Override
        public void onChanged() {
            super.onChanged();

            // The old tabs go first, so an emptied adapter leaves no tab on screen.
            outer.container.removeAllViews();
            if (outer.getCount() == 0) {
                return;
            }

            //为SlidingTabLayout添加数据
            for (int i = 0; i < outer.getCount(); i++) {
                // No convertView is offered for reuse, since the old tab views were just removed.
                View tabView = outer.adapter.getView(i, null, outer.container);
                outer.container.addView(tabView);
            }
        }
    }

    //没有adapter则返回-1

    /**
     * @return adapter 的 count 或 -1
     */
    private int getCount() {
        // With -1 the zero check in onChanged does not return, but the loop condition fails at
        // once, so the container is still left empty.
        if (adapter == null) {
            return -1;
        }
        return adapter.getCount();
    }
}
