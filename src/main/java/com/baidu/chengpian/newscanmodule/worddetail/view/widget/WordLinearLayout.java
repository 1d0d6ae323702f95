/*
 * Lays out WordItem chips left to right in a single row and stops at the first chip that would not
 * fit. add creates a chip for an entity and appends it. onMeasure measures the chips, sets isFull
 * at the first overflow, records the entities that fit in selectBean, and computes centerOffset.
 * onLayout then places the fitting chips, shifted by centerOffset when centering is on. Once
 * isFull is set, add drops new entities until clean resets the state. Chip clicks are passed to
 * the listener with the chip's entity.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.newscanmodule.bean.EntBinList.EntBin;

import java.util.ArrayList;
import java.util.List;

import app.scan.match.WordEntityMatcher;

public class WordLinearLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Filled during onMeasure, not by add, so isEmpty reports true until a measure pass has run.
     */
    public List<EntBin> selectBean = new ArrayList<EntBin>();
    public int horizontalSpacing;
    /**
     * Half of the row's leftover width; computed in onMeasure and added to the left padding by
     * onLayout when center is set.
     */
    public int centerOffset = 0;
    public boolean center = false;
    /**
     * Set when a chip overflows the row, in either measure or layout; it stays set until clean.
     */
    public boolean isFull = false;
    public boolean fitsInLine = true;
    public int verticalSpacing;
    public OnItemClickListener itemClickListener;

    public WordLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WordLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordLinearLayout(Context context) {
        super(context);
    }

    public boolean isEmpty() {
        return selectBean.size() == 0;
    }
    public void add(EntBin bean, boolean isCheck) {
        View view = null;
        // Once the row is full, the entity is dropped and no chip is created; only fitsInLine is
        // reset.
        if (isFull) {
            if (!fitsInLine) {
                fitsInLine = true;
            }
            return;
        }
        view = new WordItem(getContext(), isCheck, bean);
        view.setOnClickListener(this);
        LayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // An index of -1 appends the chip after the existing children.
        this.addView(view, -1);
    }

    /**
     * Resets the row so that add accepts entities again and the next measure rebuilds selectBean
     * and centerOffset.
     */
    public void clean() {
        if (selectBean != null) {
            selectBean.clear();
        }
        isFull = false;
        fitsInLine = true;
        centerOffset = 0;
        this.removeAllViews();
    }

    /**
     * Removes only the first chip holding this exact instance; selectBean drops the entity through
     * equals.
     */
    public void delete(EntBin bean) {
        int childSize = this.getChildCount();
        for (int i = 0; i < childSize; i++) {
            WordItem item = (WordItem) this.getChildAt(i);
            if (item.entity == bean) {
                this.removeViewAt(i);
                break;
            }
        }
        if (null != selectBean) {
            selectBean.remove(bean);
        }
    }

    /**
     * Checks every chip whose name equals the bean's name (it continues rather than breaking) and
     * unchecks the rest; a null bean unchecks all.
     */
    public void selectItem(EntBin bean) {
        int childSize = this.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View view = this.getChildAt(i);
            if (bean != null) {
                WordItem item = (WordItem) view;
                if (item.entity.entName.equals(bean.entName)) {
                    item.setIsCheck(true);
                    continue;
                }
            }
            ((WordItem) view).setIsCheck(false);
        }
        invalidate();
    }

    public boolean getIsFull() {
        return isFull;
    }

    public void isCenter(boolean isCenter) {
        this.center = isCenter;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int childSize = this.getChildCount();
        // x starts at 0, not at the left padding, because it is compared with sizeWidth, which has
        // already had padding removed.
        int x = 0;
        int y = getPaddingTop();
        int line = 0;
        int height = 0;
        int line1Width = 0;
        for (int i = 0; i < childSize; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // line is incremented before the overflow test, so the chip that overflows is
                // counted too.
                line++;
                child.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight() + verticalSpacing;
                // This runs before the overflow test, so the overflowing chip's height still
                // counts toward the row height.
                height = Math.max(height, childHeight);
                // Example: with sizeWidth 300, spacing 10 and chips 100, 120 and 90 wide, x goes
                // 0, 110, 240; 240+90 > 300 marks the row full and ends the loop.
                if (x + childWidth > sizeWidth) {
                    isFull = true;
                    fitsInLine = false;
                    break;
                }
                // Only entities that the matcher does not report as already present are added, so
                // repeated measure passes do not add the same entity again.
                if (child instanceof WordItem && !WordEntityMatcher.getInstance().containsSameBin(selectBean, ((WordItem) child).entity)) {
                    selectBean.add(((WordItem) child).entity);
                }
                x += childWidth + horizontalSpacing;
                line1Width += childWidth + horizontalSpacing;
            }
        }

        if (line > 0) {
            // Drops the spacing added after the last chip: in the example, 240 - 10 = 230, so
            // centerOffset = (300 - 230) / 2 = 35.
            line1Width -= horizontalSpacing;
        }
        // Width always takes the full spec size, whatever the width mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height1;
        // Height uses the tallest chip plus verticalSpacing and the top padding; AT_MOST caps this
        // at sizeHeight, and EXACTLY takes the spec size.
        if (mode == MeasureSpec.UNSPECIFIED) {
            height1 = height + y;
        } else if (mode == MeasureSpec.AT_MOST) {
            int powerHeight = y + height;
            if (powerHeight < sizeHeight) {
                height1 = powerHeight;
            } else {
                height1 = sizeHeight;
            }
        } else {
            height1 = MeasureSpec.getSize(heightMeasureSpec);
        }
        centerOffset = (sizeWidth - line1Width) / 2;
        this.setMeasuredDimension(width, height1);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childSize = this.getChildCount();
        int maxWidth = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        if (center) {
            paddingLeft += centerOffset;
        }
        int xOffset = paddingLeft;
        int yOffset = paddingTop;
        for (int i = 0; i < childSize; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // The same overflow rule as in onMeasure, checked here against the right padding
                // edge and starting from the centered offset.
                if (xOffset + childWidth > maxWidth - getPaddingRight()) {
                    isFull = true;
                    fitsInLine = false;
                    break;
                }
                child.layout(xOffset, yOffset, xOffset + childWidth, yOffset + childHeight);
                xOffset += childWidth + horizontalSpacing;
            }
        }
    }

    public void setItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because add registers this listener only on WordItem chips.
        WordItem item = (WordItem) v;
        EntBin bean = item.entity;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(bean);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EntBin bean);
    }
}
