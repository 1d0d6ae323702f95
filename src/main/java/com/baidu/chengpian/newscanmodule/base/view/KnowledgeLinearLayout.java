/*
 * Shows clickable KnowledgeItem children in one horizontal row and stops at the first child that
 * does not fit. add creates the items. onMeasure measures every visible child at its natural size,
 * records the entities of the children that fit into selectBean and computes centerOffset.
 * onLayout then places the children left to right, shifted by that offset when center is set.
 * Either pass sets isFull and spaceAvailable when a child overflows, and once isFull is true add
 * appends no more views until clean resets it.
 */
package com.baidu.chengpian.newscanmodule.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import java.util.ArrayList;
import java.util.List;

import app.scan.match.WordEntityMatcher;

public class KnowledgeLinearLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Holds the entities of the children that fit in the row, filled during onMeasure and skipping
     * any that WordEntityMatcher.containsSameBin reports as already present; an item added since
     * the last measure pass is not in it yet.
     */
    public List<EntBinList.EntBin> selectBean = new ArrayList();
    /**
     * Written by onMeasure and added to the start position in onLayout only while center is true.
     */
    public int centerOffset = 0;
    public OnItemClickListener itemClickListener;
    public boolean center = false;
    public int horizontalSpacing;
    public int verticalSpacing;
    public boolean isFull = false;
    public boolean spaceAvailable = true;

    public KnowledgeLinearLayout(Context context) {
        super(context);
    }

    public KnowledgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KnowledgeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加元素
     */
    public void add(EntBinList.EntBin entBin, boolean select) {
        // While the row is full, no view is created; the call only sets spaceAvailable back to
        // true.
        if (isFull) {
            if (!spaceAvailable) {
                spaceAvailable = true;
            }
        } else {
            final KnowledgeItem item = new KnowledgeItem(getContext(), select, entBin);
            item.setOnClickListener(this);
            item.setLayoutParams(new MarginLayoutParams(LayoutParams
                    .WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Index -1 appends after the existing children, so the row keeps the order of the add
            // calls.
            addView(item, -1);
        }
    }

    /**
     * 清除所有元素
     */
    public void clean() {
        // Resets everything the measure and layout passes set, so add creates views again
        // afterwards.
        if (null != selectBean) {
            selectBean.clear();
        }
        isFull = false;
        spaceAvailable = true;
        centerOffset = 0;
        removeAllViews();
    }

    /**
     * 删除某项
     */
    public void delete(EntBinList.EntBin entBin) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final KnowledgeItem item = (KnowledgeItem) getChildAt(i);
            // Compares by reference and removes only the first matching child, while
            // selectBean.remove below goes by List.remove, which uses equals.
            if (item.entity == entBin) {
                removeViewAt(i);
                break;
            }
        }
        if (null != selectBean) {
            selectBean.remove(entBin);
        }
    }

    public boolean getIsFull() {
        return isFull;
    }

    /**
     * 是否居中
     */
    public void isCenter(boolean center) {
        this.center = center;
    }

    /**
     * 是否为空
     */
    public boolean isEmpty() {
        // Counts only the entities recorded by the last onMeasure, not the current children.
        return selectBean.size() == 0 ? true : false;
    }

    @Override
    public void onClick(View v) {
        // Assumes v is a KnowledgeItem, which holds because add registers this listener only on
        // the items it creates.
        EntBinList.EntBin item = ((KnowledgeItem) v).entity;
        if (null != itemClickListener) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        // width spans the whole view including both paddings, while lengthX already starts after
        // the left padding.
        final int width = r - l;
        int lengthX = getPaddingLeft();
        int paddingTop = getPaddingTop();

        if (center) {
            lengthX += centerOffset;
        }

        boolean first = true;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                final int right = lengthX + childWidth;
                /*
                  只显示一行，放不下时标志为满
                 */
                if (right > width) {
                    isFull = true;
                    spaceAvailable = false;
                    return;
                }
                if (first) {
                    first = false;
                }
                child.layout(lengthX, paddingTop, right,
                        childHeight + paddingTop);
                // The next child starts after this one plus horizontalSpacing.
                lengthX += childWidth + horizontalSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This content width is both the limit for fitting children and the width reported to
        // setMeasuredDimension.
        int widthSpaceSize = MeasureSpec.getSize(widthMeasureSpec) -
                getPaddingLeft() - getPaddingRight();
        int heightSpaceSize = MeasureSpec.getSize(heightMeasureSpec) -
                getPaddingTop() - getPaddingBottom();
        final int count = getChildCount();

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int visibleIndex = 0;
        int totalHeight = 0;
        int totalWidth = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                visibleIndex++;

                // UNSPECIFIED on both axes lets each child report its natural size regardless of
                // the space left in the row.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                final int childWidth = child.getMeasuredWidth();
                // The row height is the tallest child plus verticalSpacing.
                totalHeight = Math.max(totalHeight, child.getMeasuredHeight() + verticalSpacing);

                /*
                  只显示一行，放不下时标志为满
                 */
                if (paddingLeft + childWidth > widthSpaceSize) {
                    isFull = true;
                    spaceAvailable = false;
                    break;
                }
                if (child instanceof KnowledgeItem) {
                    KnowledgeItem knowledgeItem = (KnowledgeItem) child;
                    if (!WordEntityMatcher.getInstance().containsSameBin(selectBean, knowledgeItem.entity)) {
                        selectBean.add(knowledgeItem.entity);
                    }
                }
                paddingLeft += childWidth + horizontalSpacing;

                totalWidth += (childWidth + horizontalSpacing);
            }
        }
        // Drops the spacing after the last fitting child. Widths 120 and 120 with spacing 10 give
        // 250, so in 300 the centerOffset below becomes (300-250)/2 = 25.
        if (visibleIndex > 0) {
            totalWidth -= horizontalSpacing;
        }

        final int heightModeGet = MeasureSpec.getMode(heightMeasureSpec);

        // Integer.MIN_VALUE is the value of MeasureSpec.AT_MOST, where the row height is used only
        // if it is below the limit; under EXACTLY the spec size minus the vertical padding is
        // kept.
        if (heightModeGet == MeasureSpec.UNSPECIFIED) {
            heightSpaceSize = paddingTop + totalHeight;
        } else if (heightModeGet == Integer.MIN_VALUE) {
            if (paddingTop + totalHeight < heightSpaceSize) {
                heightSpaceSize = paddingTop + totalHeight;
            }
        }

        /**
         * 设置偏移让内容居中
         */
        centerOffset = (widthSpaceSize - totalWidth) / 2;

        setMeasuredDimension(widthSpaceSize, heightSpaceSize);
    }


    /**
     * 当前选中项
     */
    public void selectItem(EntBinList.EntBin entBin) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View item = getChildAt(i);
            // Matches by entName with equals, so every child with that name is checked, and a null
            // entBin unchecks all of them.
            if (entBin != null && ((KnowledgeItem) item).entity.entName.equals(entBin.entName)) {
                ((KnowledgeItem) item).setIsCheck(true);
            } else {
                ((KnowledgeItem) item).setIsCheck(false);
            }
        }
        // Redraws the row so the new check states become visible.
        invalidate();
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * Receives the entity held by the clicked item.
     */
    public interface OnItemClickListener {
        void onItemClick(EntBinList.EntBin entBin);
    }
}
