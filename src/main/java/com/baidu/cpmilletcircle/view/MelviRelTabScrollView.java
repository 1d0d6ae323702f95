/*
 * A NestedScrollView that sits above a scrolling child and splits vertical nested scroll between
 * itself and that child. For positive dy it scrolls itself until its content end, then leaves the
 * rest to the child. For negative dy the child scrolls first, and once the child reports it is at
 * its top this view scrolls back at half speed. When a nested scroll stops it can smooth-scroll to
 * the top or bottom, and isSmoothScrolling then stops manual scrolling until the next touch scroll
 * is accepted.
 */
package com.baidu.cpmilletcircle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * 标签页列表嵌套滚动布局
 */
public class MelviRelTabScrollView extends NestedScrollView {
    public int idleOffset;
    public int scrollFactor;
    public Context context;     // 保存上下文引用

    /**
     * 构造函数
     * @param context 上下文对象
     */
    public MelviRelTabScrollView(Context context) {
        super(context);
        this.idleOffset = 0;
        this.scrollFactor = 1;
        this.context = context;
    }

    /**
     * 构造函数
     * @param context 上下文对象
     * @param attrs 属性集合
     */
    public MelviRelTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.idleOffset = 0;
        this.scrollFactor = 1;
        this.context = context;
    }

    /**
     * 构造函数
     * @param context 上下文对象
     * @param attrs 属性集合
     * @param defStyleAttr 样式属性
     */
    public MelviRelTabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.idleOffset = 0;
        this.scrollFactor = 1;
        this.context = context;
    }

    // 滚动状态回调接口
    public interface OnNestedScrollStopListener {
        void onNestedScrollStop();
    }

    // 自动吸附方向常量
    private static final int SCROLL_DIRECTION_DOWN = 0; // 吸附到底部
    /**
     * Values compared with pendingScrollDirection in onStopNestedScroll; any other value means no
     * snap.
     */
    private static final int SCROLL_DIRECTION_UP = 1;   // 吸附到顶部

    public boolean autoSnapEnabled;    // 是否启用自动吸附
    public int pendingScrollDirection; // 停止滚动时的吸附方向
    public OnNestedScrollStopListener scrollStopListener; // 滚动状态回调监听器
    /**
     * Set by smoothScrollToBottom and smoothScrollToTop and cleared only when a touch nested
     * scroll is accepted. While it is true, onNestedPreScroll still reports consumption but does
     * not move this view.
     */
    public boolean isSmoothScrolling = false; // 防重复标志

    /**
     * 滚动事件处理
     * @param target 滚动目标视图
     * @param dx 水平方向滚动增量
     * @param dy 垂直方向滚动增量
     * @param consumed 消耗的滚动量数组
     * @param type 滚动类型
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 惯性滚动向上时停止嵌套滚动
        if (type == ViewCompat.TYPE_NON_TOUCH && dy < 0) {
            // A fling toward the start is stopped outright, with nothing consumed, so momentum
            // cannot pull this view back.
            ViewCompat.stopNestedScroll(target, type);
            return;
        }

        if (dy < 0) { // 向上滚动
            boolean isAtTop;
            // A MelviRelTabListRefreshLayout child gets the refresh-aware check; any other child
            // falls back to whether it can still scroll up.
            if (target instanceof MelviRelTabListRefreshLayout) {
                isAtTop = ((MelviRelTabListRefreshLayout) target).isAtTop();
            } else {
                isAtTop = !target.canScrollVertically(-1);
            }

            if (!isAtTop) {
                consumed[1] = 0; // 让列表先滚动
            } else {
                int currentScrollY = getScrollY();
                if (currentScrollY > 0) {
                    // With the child at its top, this view takes half the finger movement. For dy
                    // -40 and scrollY 100 it scrolls 20 and reports -20. For scrollY 15 it goes to
                    // 0 and reports -15.
                    int desiredY = -dy / 2;
                    if (desiredY > currentScrollY) {
                        if (!isSmoothScrolling) {
                            scrollTo(0, 0);
                        }
                        consumed[1] = -currentScrollY;
                    } else {
                        if (!isSmoothScrolling) {
                            scrollBy(0, -desiredY);
                        }
                        consumed[1] = -desiredY;
                    }
                } else {
                    // Already at 0, so the child receives the whole movement.
                    consumed[1] = 0;
                }
            }
        } else if (dy > 0) { // 向下滚动
            View child = getChildAt(0);
            if (child != null) {
                // diff is how far this view can still scroll before its content end. Example:
                // child 2000, view 1500 and scrollY 450 give 50, so dy 80 scrolls 50 and reports
                // 50, leaving 30 for the child. If diff is 0 or less, nothing is consumed.
                int diff = child.getHeight() - getHeight() - getScrollY();
                if (diff > 0) {
                    if (dy > diff) {
                        if (!isSmoothScrolling) {
                            scrollBy(0, diff);
                        }
                        consumed[1] = diff;
                    } else {
                        if (!isSmoothScrolling) {
                            scrollBy(0, dy);
                        }
                        consumed[1] = dy;
                    }
                }
            }
        }
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(child, target, axes, type);
        // 新的触摸滚动开始时结束上一次吸附状态
        if (type == ViewCompat.TYPE_TOUCH) {
            isSmoothScrolling = false;
        }
    }

    /**
     * 滚动状态变化处理
     * @param x 水平滚动位置
     * @param y 垂直滚动位置
     * @param oldX 原水平滚动位置
     * @param oldY 原垂直滚动位置
     */
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
    }

    /**
     * 停止滚动时处理自动吸附
     * @param target 滚动目标视图
     * @param type 滚动类型
     */
    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // 调用父类方法
        super.onStopNestedScroll(target, type);
        // Runs for both touch and fling stops. pendingScrollDirection defaults to 0,
        // SCROLL_DIRECTION_DOWN, so enabling autoSnapEnabled without setting a direction snaps to
        // the bottom.
        if (autoSnapEnabled) {
            if (pendingScrollDirection == SCROLL_DIRECTION_DOWN) {
                smoothScrollToBottom();
            } else if (pendingScrollDirection == SCROLL_DIRECTION_UP) {
                smoothScrollToTop();
            }
        }

        // 触发回调
        if (type == ViewCompat.TYPE_TOUCH && scrollStopListener != null) {
            scrollStopListener.onNestedScrollStop();
        }
    }

    /**
     * 设置滚动停止回调
     * @param listener 回调监听器
     */
    public void setOnNestedScrollStopListener(OnNestedScrollStopListener listener) {
        this.scrollStopListener = listener;
    }

    /**
     * 平滑滚动到底部
     */
    public void smoothScrollToBottom() {
        // The flag guard keeps repeated stops from restarting a snap already under way; the target
        // is the child height minus this view's height.
        if (!isSmoothScrolling) {
            View child = getChildAt(0);
            if (child != null) {
                int maxScroll = child.getHeight() - getHeight(); // 计算最大滚动位置
                smoothScrollTo(0, maxScroll);
                isSmoothScrolling = true;
            }
        }
    }

    /**
     * 平滑滚动到顶部
     */
    public void smoothScrollToTop() {
        // Same guard as smoothScrollToBottom; the flag stays set until the next touch scroll is
        // accepted.
        if (!isSmoothScrolling && getChildAt(0) != null) {
            smoothScrollTo(0, 0);
            isSmoothScrolling = true;
        }
    }
}
