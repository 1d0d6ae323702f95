/*
 * A NestedScrollView that acts as a sheet with two rest positions, top and bottom. Upward nested
 * scrolls from its child are taken by this view until its own content is fully scrolled. Flings
 * from the child in the downward direction are stopped. onScrollChanged records which edge was
 * last reached and whether the view sits between edges. onStopNestedScroll reads that state and
 * smooth-scrolls to the opposite edge. hasSnapped then blocks further self-scrolling and repeat
 * snaps until an edge is reached again.
 */
package com.baidu.cp.tab.creative.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

public class StickyNestedScrollView extends NestedScrollView {

    public int topEdge;
    public int bottomEdge;
    /**
     * 0 after the top is reached and 1 after the bottom is reached; it starts at 0.
     */
    public int edgeState;
    /**
     * True while scrollY lies strictly between the top and the bottom.
     */
    public boolean isMidScroll;
    /**
     * Set when a snap animation starts and cleared when either edge is reached.
     */
    public boolean hasSnapped;

    public StickyNestedScrollView(@NonNull Context context) {
        super(context);
        topEdge = 0;
        bottomEdge = 1;
    }

    public StickyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        topEdge = 0;
        bottomEdge = 1;
    }

    public StickyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topEdge = 0;
        bottomEdge = 1;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed,
                                  int type) {
        // Stop downward flings coming from the nested child
        if (type == ViewCompat.TYPE_NON_TOUCH && dy < 0) {
            ViewCompat.stopNestedScroll(target, type);
            return;
        }
        // Consume upward scrolling until this view reaches its bottom
        if (dy > 0) {
            View contentView = getChildAt(0);
            if (contentView != null) {
                // Remaining distance to the bottom. Example: content 2000, view 1200, scrollY 300
                // gives 500; with dy 700 this view scrolls 500 and the child keeps 200.
                int availableScrollY = contentView.getHeight() - getHeight() - getScrollY();
                if (availableScrollY > 0) {
                    if (dy > availableScrollY) {
                        if (!hasSnapped) {
                            scrollBy(0, availableScrollY);
                        }
                        // Consumption is reported even while hasSnapped is set, so the child does
                        // not move while the snap animation runs.
                        consumed[1] = availableScrollY;
                    } else {
                        if (!hasSnapped) {
                            scrollBy(0, dy);
                        }
                        consumed[1] = dy;
                    }
                }
            }
        }
        // The superclass still receives the pre-scroll, with consumed[1] already filled in.
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View contentView = getChildAt(0);
        if (contentView == null) {
            return;
        }
        int scrollY = getScrollY();
        if (scrollY == 0) {
            edgeState = 0;
            isMidScroll = false;
            hasSnapped = false;
        } else if (scrollY == contentView.getHeight() - getHeight()) {
            edgeState = 1;
            isMidScroll = false;
            hasSnapped = false;
        } else {
            isMidScroll = true;
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View child, int type) {
        super.onStopNestedScroll(child, type);
        // Released between the edges: snap to the edge opposite the last one reached
        if (isMidScroll) {
            // Example: the view rested at the top, the user dragged it part of the way and let go,
            // so it goes to the bottom.
            if (edgeState == 0) {
                smoothScrollToBottom();
            } else if (edgeState == 1) {
                smoothScrollToTop();
            }
        }
    }

    public void smoothScrollToBottom() {
        // Guards against a second stop callback (touch, then fling) restarting the animation. The
        // flag is reset only by onScrollChanged at an edge.
        if (!hasSnapped) {
            View contentView = getChildAt(0);
            if (contentView != null) {
                // The same bottom value that onScrollChanged compares against to set edgeState to
                // 1.
                int bottomY = contentView.getHeight() - getHeight();
                smoothScrollTo(0, bottomY);
                hasSnapped = true;
            }
        }
    }

    public void smoothScrollToTop() {
        if (!hasSnapped) {
            View contentView = getChildAt(0);
            if (contentView != null) {
                smoothScrollTo(0, 0);
                hasSnapped = true;
            }
        }
    }
}
