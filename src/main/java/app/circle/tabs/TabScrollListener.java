/*
 * Adapts a nested scroll view's scroll-change events to a tab fragment, passing the view and the
 * new and old X and Y offsets through unchanged so the fragment's handler does all the work.
 */
package app.circle.tabs;

import androidx.core.widget.NestedScrollView;

import com.baidu.cpmilletcircle.fragment.CpMelviRelTabFragment;

public final class TabScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final CpMelviRelTabFragment tabFragment;

    public TabScrollListener(CpMelviRelTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY,
                                     int oldScrollX, int oldScrollY) {
        tabFragment.handleScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
