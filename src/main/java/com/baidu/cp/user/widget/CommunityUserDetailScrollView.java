/*
 * A NestedScrollView that, as the nested-scroll parent of a scrolling child, takes scroll distance
 * before the child does. When the content scrolls down, it moves itself first until its own bottom
 * is reached. When the content scrolls up, it moves only after the child reaches its top, and then
 * at half speed. When a nested scroll stops and autoSnap is on, it animates once to the bottom or
 * top, as chosen by scrollTarget. Once smoothScrolled is set, the pre-scroll handler still reports
 * consumed distance but no longer moves the view itself.
 */
package com.baidu.cp.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

public class CommunityUserDetailScrollView extends NestedScrollView {
    public Context context;
    public int scrollState = 0;
    public int defaultScrollState = 1;
    /**
     * When true, the end of each nested scroll triggers a snap toward scrollTarget.
     */
    public boolean autoSnap;
    /**
     * 0 snaps to the bottom and 1 snaps to the top; any other value does not snap.
     */
    public int scrollTarget;
    /**
     * Set by either smooth-scroll method; while true, later snaps and manual moves are skipped.
     */
    public boolean smoothScrolled;

    public CommunityUserDetailScrollView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CommunityUserDetailScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommunityUserDetailScrollView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // An upward fling stops the child's nested scroll outright and consumes nothing.
        if (type == ViewCompat.TYPE_NON_TOUCH && dy < 0) {
            ViewCompat.stopNestedScroll(target, type);
            return;
        }
        if (dy < 0) {
            // While the child can still scroll up, it takes the whole distance; this view moves
            // only once the child is at its top.
            if (target.canScrollVertically(-1)) {
                consumed[1] = 0;
            } else {
                int scrollY = getScrollY();
                if (scrollY > 0) {
                    // Upward scrolls move this view at half the finger distance.
                    int dyHalf = -dy / 2;
                    // For example, with dy -30 and scrollY 10, dyHalf is 15, which is more than
                    // 10, so the view goes to 0 and reports -10 consumed.
                    if (dyHalf > scrollY) {
                        if (!smoothScrolled) {
                            scrollTo(0, 0);
                        }
                        consumed[1] = -scrollY;
                    } else {
                        if (!smoothScrolled) {
                            scrollBy(0, -dyHalf);
                        }
                        consumed[1] = -dyHalf;
                    }
                } else {
                    consumed[1] = 0;
                }
            }
            return;
        }
        if (dy > 0) {
            View childView = getChildAt(0);
            if (childView != null) {
                // Remaining downward range: for a child of 2000, a view of 1500 and scrollY 300,
                // this is 200; with dy 250, the view scrolls 200 and the child gets the other 50.
                int maxScrollY = childView.getHeight() - this.getHeight() - this.getScrollY();
                // At the bottom, the range is zero or less, so nothing is consumed and the child
                // scrolls the whole dy.
                if (maxScrollY > 0) {
                    if (dy > maxScrollY) {
                        if (!smoothScrolled) {
                            scrollBy(0, maxScrollY);
                        }
                        consumed[1] = maxScrollY;
                    } else {
                        if (!smoothScrolled) {
                            scrollBy(0, dy);
                        }
                        consumed[1] = dy;
                    }
                }
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onStopNestedScroll(@NonNull View child, int type) {
        super.onStopNestedScroll(child, type);
        if (autoSnap) {
            if (scrollTarget == 0) {
                smoothScrollToBottom();
            } else if (scrollTarget == 1) {
                smoothScrollToTop();
            }
        }
    }

    public void smoothScrollToBottom() {
        if (!smoothScrolled) {
            View childView = getChildAt(0);
            if (childView != null) {
                // The target is the largest scroll offset, which is child height minus view
                // height.
                smoothScrollTo(0, childView.getHeight() - this.getHeight());
                smoothScrolled = true;
            }
        }
    }

    public void smoothScrollToTop() {
        if (!smoothScrolled && getChildAt(0) != null) {
            smoothScrollTo(0, 0);
            smoothScrolled = true;
        }
    }
}
