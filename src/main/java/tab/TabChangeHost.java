package tab;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the scrollable child of the tab page now shown under a nested scroll layout, so the
 * layout can ask whether that child is at its top and hand a fling on to it.
 */
public class TabChangeHost {

    /** A tab page that shows one vertically scrolling view. */
    public interface OnTabSelectedListener {
        View getScrollableView();
    }

    public OnTabSelectedListener currentListener;
    /** When the last fling handed to the child is expected to end. */
    public long childFlingEndTime;

    public void setCurrentListener(OnTabSelectedListener listener) {
        this.currentListener = listener;
    }

    public void setCurrentScrollableContainer(OnTabSelectedListener container) {
        setCurrentListener(container);
    }

    public View getScrollableView() {
        return currentListener == null ? null : currentListener.getScrollableView();
    }

    /** True when there is no child or the child cannot scroll further up. */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public boolean isChildFlinging() {
        return System.currentTimeMillis() < childFlingEndTime;
    }

    /** Hands the rest of a fling to the child: velocity in px/s, distance in px, duration in ms. */
    public void flingChild(int velocityY, int distance, int duration) {
        View view = getScrollableView();
        if (view == null) {
            return;
        }
        childFlingEndTime = System.currentTimeMillis() + Math.max(0, duration);
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(velocityY);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        } else {
            view.scrollBy(0, distance);
        }
    }
}
