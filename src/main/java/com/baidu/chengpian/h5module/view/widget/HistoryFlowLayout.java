/*
 * Flow layout that places children left to right and wraps them into rows, with an expand button
 * that can cut the list to two rows. When showAll is false, onMeasure stops in the second row once
 * items reach the space kept for the button, hides the rest through hideChildrenFrom and shows the
 * button. onLayout then wraps only the children left visible. OpenClickListener removes the
 * button, sets showAll and shows every child, so later passes measure all rows.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

/**
 * 该方法实现流式自适应布局
 *
 */
public class HistoryFlowLayout extends ViewGroup {
    // 水平间隔，用于设置水平间距数值
    public int horizontalSpacing;
    // 垂直间隔,用于设置垂直间距数值
    public int verticalSpacing;
    // "更多"按钮的宽度
    public int moreButtonWidth;
    /**
     * Chooses between full wrapping and the two-row cut in onMeasure, and decides whether
     * addOpenView starts the button hidden.
     */
    public boolean showAll = false; // 是否显示全部
    public View openView;

    public HistoryFlowLayout(Context context) {
        super(context);
        initDimensions();

    }

    public HistoryFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();

    }

    // 供展开按钮的点击监听访问
    public static View openViewOf(HistoryFlowLayout layout) {
        return layout.openView;
    }

    public static void setShowAll(HistoryFlowLayout layout, boolean showAll) {
        layout.showAll = showAll;
    }

    public static void revealAllChildren(HistoryFlowLayout layout) {
        layout.showAllChildren();
    }

    //扩展界面
    public void addOpenView() {
        // Appends the button as the last child at 30 × 27 dp, the same 30 dp that initDimensions
        // reserves as moreButtonWidth. hideChildrenFrom skips the last child, which is this button
        // when it is added after the items.
        openView = LayoutInflater.from(getContext()).inflate(R.layout.open_history_view, null);
        LayoutParams layoutParams = new LayoutParams(DensityUtils2.dpToPx(getContext(), 30.0f),
                DensityUtils2.dpToPx(getContext(), 27.0f));
        addView(openView, layoutParams);
        openView.setOnClickListener(new OpenClickListener(this));
        if (!showAll) {
            openView.setVisibility(View.GONE);
        }
    }

    //隐藏子view
    public final void hideChildrenFrom(int startChildIndex) {
        // Hides children from startChildIndex up to, but not including, the last one; e.g. 8
        // children and start 5 hides indexes 5 and 6. Hidden children stay GONE in later measure
        // passes until showAllChildren runs.
        int end = getChildCount();
        for (int index = startChildIndex; index < end - 1; index++) {
            View view = getChildAt(index);
            view.setVisibility(View.GONE);
        }
        if (openView != null) {
            openView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化"更多"按钮的宽度
     */
    public final void initDimensions() {
        moreButtonWidth = DensityUtils2.dpToPx(getContext(), 30.0f);

    }

    /**
     * 将全部子view进行显示
     */
    public final void showAllChildren() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View mLayout = getChildAt(index);
            mLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 测量子view，未展开时最多显示两行，超出部分隐藏并显示展开按钮
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //初始化动态限制大小
        int sizeWidth = resolveSize(0, widthMeasureSpec);
        //存储measure高度
        int mTotalHeight = 0;
        //当前行数
        int rows = 1;
        // sizeWidth above is the spec size only under an EXACTLY width mode, since resolveSize
        // with 0 yields 0 in the other modes.
        int mPaddingLeft = getPaddingLeft();
        int mPaddingTop = getPaddingTop();
        int mPaddingRight = getPaddingRight();
        int mPaddingBottom = getPaddingBottom();
        int mMaxRowHeight = 0;
        int childrenLent = getChildCount();
        int currentX = mPaddingLeft;
        int currentY = mPaddingTop;
        //循环设置子view状态
        for (int i = 0; i < childrenLent; i++) {
            View child = getChildAt(i);
            //获取子view显示隐藏状态
            int childVisibility = child.getVisibility();
            //隐藏的不计算
            if (childVisibility == View.GONE) {
                continue;
            }
            //测量子view
            if (!showAll && i != 0) {
                // While collapsed, items after the first are measured narrower by moreButtonWidth
                // plus three spacings; otherwise two spacings are taken off. The spec mode is
                // kept.
                measureChild(child, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - moreButtonWidth - horizontalSpacing * 3, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - horizontalSpacing * 2, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
            }
            //记录子view的宽高
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            //比较所有子view的高度
            mMaxRowHeight = Math.max(childHeight, mMaxRowHeight);
            //在onMesaure里面进行判断都否需要折叠子view
            if (showAll) {
                // A child wraps when its right edge plus right padding reaches the width. The new
                // row starts with that child already placed, so currentX becomes its width plus
                // one spacing.
                if (currentX + childWidth + mPaddingRight >= sizeWidth) {
                    currentX = childWidth + mPaddingLeft + horizontalSpacing;
                    currentY += verticalSpacing + mMaxRowHeight;
                    mMaxRowHeight = childHeight;
                    rows++;
                } else {
                    currentX += (childWidth + horizontalSpacing);
                }
            } else {
                if (rows < 2) {

                    if (currentX + childWidth + mPaddingRight >= sizeWidth) {
                        currentX = childWidth + mPaddingLeft + horizontalSpacing;
                        currentY += verticalSpacing + mMaxRowHeight;
                        mMaxRowHeight = childHeight;
                        rows++;
                    } else {
                        currentX += (childWidth + horizontalSpacing);
                    }
                } else {

                    // From the second row on, limit = sizeWidth - moreButtonWidth -
                    // horizontalSpacing. E.g. width 1000, no padding, button 90, spacing 20 gives
                    // 890. At currentX 700 a 150-wide child fits (850) and currentX becomes 870; a
                    // following 100-wide child (970) then falls to the last branch.
                    if (currentX + mPaddingRight > sizeWidth - moreButtonWidth - horizontalSpacing) {
                        // The last child never triggers hiding in any branch, and the extra row
                        // height is added only when hiding.
                        if (i != childrenLent - 1) {
                            currentY += verticalSpacing + mMaxRowHeight;

                            hideChildrenFrom(i);
                            break;
                        }

                    } else if (currentX + mPaddingRight == sizeWidth - moreButtonWidth - horizontalSpacing) {
                        if (i != childrenLent - 1) {
                            hideChildrenFrom(i);
                            break;
                        }
                    } else if (currentX + childWidth + mPaddingRight < sizeWidth - moreButtonWidth - horizontalSpacing) {
                        currentX += (childWidth + horizontalSpacing);
                    } else if (currentX + childWidth + mPaddingRight >= sizeWidth - moreButtonWidth - horizontalSpacing) {
                        if (i != childrenLent - 1) {
                            // A second-to-last child that crosses the limit but still fits the
                            // full width stays visible. The loop then stops, so the final child is
                            // not measured in this pass.
                            if (currentX + childWidth + mPaddingRight <= sizeWidth && i == childrenLent - 2) {
                                break;
                            }
                            hideChildrenFrom(i);
                            break;
                        }
                    }

                }
            }

        }
        //最终高度
        mTotalHeight = currentY + mMaxRowHeight + mPaddingBottom;
        //布局高度变化
        int height = resolveSize(mTotalHeight, heightMeasureSpec);
        // Height is the last row's top plus the tallest child seen since it started plus bottom
        // padding, resolved against the height spec.
        setMeasuredDimension(sizeWidth, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        //初始化左边界和上边界
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        //设置子view坐标,将测量方法中计算后的结果，直接赋值。
        int maxHeight = 0;
        //  行摆放view的右边界坐标
        int rightRow = currentLeft;

        final int childCount = getChildCount();
        // Rows are recomputed here from measured sizes rather than taken from onMeasure. A child
        // wraps only when it would pass the width, and GONE children leave no gap.
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                maxHeight = Math.max(childHeight, maxHeight);

                //判断是否换行
                if ((rightRow + childWidth + paddingRight) > width) {
                    rightRow = currentLeft;
                    currentTop += (maxHeight + verticalSpacing);
                    maxHeight = childHeight;

                }
                //摆放视图view的位置
                child.layout(rightRow, currentTop, rightRow + childWidth, currentTop + childHeight);
                rightRow += (childWidth + horizontalSpacing);
            }
        }
    }

    /**
     * 设置水平间隔
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * 设置垂直间隔
     */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * Clears only the flag; child visibility stays as it is until the next measure pass collapses
     * to two rows.
     */
    public void resetOpen() {
        showAll = false;
    }
}
