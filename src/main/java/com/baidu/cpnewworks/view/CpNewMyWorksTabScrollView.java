/*
 * A NestedScrollView that, as a nested scroll parent, takes a share of its scrolling child's
 * movement before the child scrolls. Upward drags scroll this view first until its content bottom
 * is reached; downward drags scroll it by half the distance once the child is at its own top. When
 * a nested scroll stops and autoScroll is on, scrollDirection picks a smooth scroll to the bottom
 * (0) or top (1). smoothScrolling then blocks further smooth scrolls and direct position changes
 * in onNestedPreScroll.
 */
package com.baidu.cpnewworks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * 我的作品列表ScrollView
 */
public class CpNewMyWorksTabScrollView extends NestedScrollView {
    /**
     * 停止嵌套滚动后自动滚动的方向：0表示滑动到底部，1表示滑动到顶部
     */
    public int scrollDirection;
    /**
     * 停止嵌套滚动后是否自动滚动
     */
    public boolean autoScroll;
    /**
     * 主动开始smooth动画时置true
     */
    public boolean smoothScrolling;

    /**
     * 0表示滑动到底部，1表示滑动到顶部
     */
    public int defaultScrollType = 0;
    /**
     * 0表示滑动到底部，1表示滑动到顶部
     */
    public int activeScrollType = 1;
    public Context context;

    public CpNewMyWorksTabScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public CpNewMyWorksTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CpNewMyWorksTabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Downward scrolling is reported as possible whenever a child exists, whatever the current
        // position; upward scrolling only when this view is scrolled away from the top.
        if (direction > 0) {
            final View child = getChildAt(0);
            if (child != null) {
                int childHeight = child.getHeight();
                int scrollViewHeight = getHeight();
                int scrollY = getScrollY();
                return true;
            }
            return false;
        } else if (direction < 0) {
            return getScrollY() > 0;
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 非触摸（惯性）阶段向下拉时直接停止嵌套滚动
        if (type == ViewCompat.TYPE_NON_TOUCH && dy < 0) {
            ViewCompat.stopNestedScroll(target, type);
            return;
        }
        if (dy < 0) {
            // While the child can still scroll up, it gets the whole movement.
            if (target.canScrollVertically(-1)) {
                consumed[1] = 0;
            } else {
                // 根子节点不能滑动 ，自己开始滑动
                int oldScrollY = getScrollY();
                if (oldScrollY > 0) {
                    // 此处将dy减半作为缓冲
                    int deltaY = dy/2;
                    deltaY = -deltaY;
                    if (deltaY > oldScrollY) {
                        // While smoothScrolling is set, the animation owns the position, yet
                        // consumption is still reported so the child does not move by that amount.
                        if (!smoothScrolling) {
                            scrollTo(0, 0);
                        }
                        consumed[1] = -oldScrollY;
                    } else {
                        if (!smoothScrolling) {
                            scrollBy(0, -deltaY);
                        }
                        consumed[1] = -deltaY;
                    }
                } else {
                    consumed[1] = 0;
                }
            }

        } else if (dy > 0) {
            final View child = getChildAt(0);
            if (child != null) {
                int childHeight = child.getHeight();
                int scrollViewHeight = getHeight();
                int scrollY = getScrollY();
                // delta is how far this view can still scroll before its content bottom. For
                // example, child 2000, view 1500 and scrollY 300 give 200, so dy 50 is fully taken
                // and dy 250 is capped at 200 with 50 left for the child.
                int delta = childHeight - scrollViewHeight - scrollY;
                if (delta > 0) {
                    if (dy > delta) {
                        if (!smoothScrolling) {
                            scrollBy(0, delta);
                        }
                        consumed[1] = +delta;
                    } else {
                        if (!smoothScrolling) {
                            scrollBy(0, dy);
                        }
                        consumed[1] = dy;
                    }
                } else {
                    consumed[1] = 0;
                }
            } else {
                consumed[1] = 0;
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
        if (autoScroll) {
            // Values other than 0 and 1 start no scroll.
            if (scrollDirection == 0) {
                smoothScrollToBottom();
            } else if (scrollDirection == 1) {
                smoothScrollToTop();
            }
        }
    }


    /**
     * 平滑滚动到底部
     */
    public void smoothScrollToBottom() {
        if (!smoothScrolling) {
            View child = getChildAt(0);
            if (child != null) {
                int childHeight = child.getHeight();
                int scrollHeight = getHeight();
                // The target offset is content height minus view height, e.g. 2000 - 1500 = 500
                // for the bottom edge.
                int h = childHeight - scrollHeight;
                smoothScrollTo(0, h);
                // The flag is set after starting the animation and stays set; while it is true,
                // both smooth-scroll methods do nothing.
                smoothScrolling = true;
            }
        }
    }

    /**
     * 平滑滚动置顶
     */
    public void smoothScrollToTop() {
        if (!smoothScrolling) {
            View child = getChildAt(0);
            if (child != null) {
                smoothScrollTo(0, 0);
                smoothScrolling = true;
            }
        }
    }

}
