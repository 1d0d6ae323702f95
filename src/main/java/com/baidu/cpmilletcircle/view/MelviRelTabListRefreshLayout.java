/*
 * A SmartRefreshLayout subclass that makes its header wrap its content, can pin that header at a
 * fixed offset, and tells an enclosing scroll view whether it is at its top. onMeasure resets the
 * header's layout params to wrap_content after the parent measures. Once setHeaderCustomPosition
 * has been called, onLayout moves a visible header to the stored offsets on top of the parent's
 * own placement. isAtTop answers from the header offset during a refresh and from the content
 * otherwise.
 */
package com.baidu.cpmilletcircle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.SmartRefreshLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;

import app.refresh.RefreshHeader;

/**
 * 列表刷新布局，支持自定义刷新头部位置
 */
public class MelviRelTabListRefreshLayout extends SmartRefreshLayout {

    /**
     * 刷新头部的自定义位置
     */
    public int headerOffsetX = 0;
    /**
     * Used only after setHeaderCustomPosition sets hasCustomHeaderPosition; until then the
     * parent's own header placement stands.
     */
    public int headerOffsetY = 0;
    public boolean hasCustomHeaderPosition = false;

    /**
     * 构造函数
     * @param context 上下文对象
     */
    public MelviRelTabListRefreshLayout(Context context) {
        super(context);
    }

    /**
     * 构造函数
     * @param context 上下文对象
     * @param attrs 属性集合
     */
    public MelviRelTabListRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 检查Header是否已经展开
    private boolean isHeaderExpanded() {
        // Compares the inherited mSpinner value with mHeaderHeight. A missing header or a height
        // of 0 or less means not expanded. Example: with height 120, mSpinner 120 gives true and
        // mSpinner 60 gives false.
        RefreshHeader header = getRefreshHeader();
        if (header == null) {
            return false;
        }

        // 获取Header的Y位置
        int headerY = mSpinner;

        // 阈值为Header高度
        int threshold = mHeaderHeight;
        if (threshold <= 0) {
            return false;
        }

        return headerY >= threshold;
    }

    // 检查当前状态是否为刷新状态
    private boolean isRefreshingState(RefreshState state) {
        // RefreshReleased counts along with Refreshing; ReleaseToRefresh does not.
        return state == RefreshState.Refreshing ||
                state == RefreshState.RefreshReleased;
    }

    public boolean isAtTop() {
        // MelviRelTabScrollView calls this to decide whether it may take upward scroll. While
        // refreshing, the list counts as at top only when the header is fully open; otherwise the
        // content's own top check decides.
        RefreshState state = getState();

        if (isRefreshingState(state)) {
            // 如果在刷新状态中，检查Header是否展开
            return isHeaderExpanded();
        } else {
            // 如果不在刷新状态，则使用原来的逻辑
            return mRefreshContent.isContentAtTop();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The parent lays out first, so the header bounds set below overwrite its placement, using
        // the size measured in onMeasure.
        super.onLayout(changed, l, t, r, b);

        if (hasCustomHeaderPosition && mRefreshHeader != null) {
            View headerView = mRefreshHeader.getView();

            if (headerView != null && headerView.getVisibility() != View.GONE) {
                // 使用自定义位置重新布局Header视图
                int headerLeft = headerOffsetX;
                int headerTop = headerOffsetY;

                headerView.layout(
                        headerLeft,
                        headerTop,
                        headerLeft + headerView.getMeasuredWidth(),
                        headerTop + headerView.getMeasuredHeight()
                );
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 设置刷新头部尺寸
        if (mRefreshHeader != null) {
            View headerView = mRefreshHeader.getView();

            if (headerView != null) {
                // 设置为wrap_content
                ViewGroup.LayoutParams params = headerView.getLayoutParams();
                // setLayoutParams requests another layout pass, so the wrap_content size takes
                // effect on the next measurement, not this one.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                headerView.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置刷新头部的自定义位置
     * @param left 左偏移量
     * @param top 上偏移量
     */
    public void setHeaderCustomPosition(int left, int top) {
        this.headerOffsetX = left;
        this.headerOffsetY = top;
        this.hasCustomHeaderPosition = true;
        // Triggers onLayout again so the new offsets apply right away.
        requestLayout();
    }
}
