/*
 * Pushes the last item of a RecyclerView to the right edge when all items together are narrower
 * than the list. getItemOffsets runs per child and adds widths into usedWidth: the start margin at
 * position 0, each middle item's unspecified measured width, and a fixed dimension for the last
 * item. applyLastItemMargin then turns the leftover width into the last item's left margin. The
 * running total restarts only when position 0 passes through, and alignEnabled is cleared once the
 * last item is seen, so later calls only delegate to the superclass until setAlignEnabled(true).
 */
package com.baidu.wkcircle.index.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.wkcircle.R;

import component.toolkit.utils.ScreenUtils;

public class RecyclerLastItemAlignRightDecoration extends RecyclerView.ItemDecoration{
    public boolean alignEnabled = true;

    public int viewWidth;
    public int usedWidth;
    public View lastItemView;

    /**
     * Clears the margin only when one was set, so an unchanged view is not given new layout params
     * and laid out again.
     */
    private void resetLastItemMargin() {
        if (lastItemView != null) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) lastItemView.getLayoutParams();
            if (params.leftMargin > 0) {
                params.setMargins(0, 0, 0, 0);
                lastItemView.setLayoutParams(params);
            }
        }
    }

    private void applyLastItemMargin() {
        if (lastItemView != null) {
            if (usedWidth < viewWidth) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) lastItemView.getLayoutParams();
                // Example: list width 1080, start margin 40, two items of 300 and last item width
                // 120 give usedWidth 760 and a left margin of 320, so the last item ends at 1080.
                int left = viewWidth - usedWidth;
                params.setMargins(left, 0, 0, 0);
                lastItemView.setLayoutParams(params);
            }else {
                resetLastItemMargin();
            }

        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!alignEnabled) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        viewWidth = parent.getWidth();
        // Parent width is 0 before its first layout, so the screen width is used instead.
        if (viewWidth == 0) {
            viewWidth = ScreenUtils.getScreenWidth();
        }
        int position = parent.getChildAdapterPosition(view);
        // Position 0 resets the running total to the start margin, so a fresh pass from the first
        // item recounts all widths.
        if (position == 0) {
            int left = view.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.home_data_leb_item_margin_start);
            usedWidth = left;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.setMargins(left, 0, 0, 0);
            view.setLayoutParams(params);
        }
        int lastIndex = parent.getAdapter().getItemCount() -1 ;
        if (usedWidth < viewWidth) {
            if (position == lastIndex) {
                int moreWidth = view.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.home_data_leb_more_item_width);
                usedWidth += moreWidth;
                lastItemView = view;
                applyLastItemMargin();
                //next no need to calculation.
                alignEnabled = false;
            }else {
                // UNSPECIFIED lets the item take its natural width; a result of 0 means it has no
                // size yet, so MeasureRunnable adds the width later.
                view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int itemWidth = view.getMeasuredWidth();
                if (itemWidth > 0) {
                    usedWidth += itemWidth;
                }else {
                    view.post(new MeasureRunnable(view));
                }
            }
        }else {
            if (position == lastIndex) {
                lastItemView = view;
                //next no need to calculation.
                alignEnabled = false;
            }
            // The items no longer fit, so any margin put on the last item earlier is removed.
            resetLastItemMargin();
        }
        super.getItemOffsets(outRect, view, parent, state);
    }

    public void setAlignEnabled(boolean enableAlign) {
        alignEnabled = enableAlign;
    }

    public class MeasureRunnable implements Runnable {
        public final View itemView;

        public MeasureRunnable(View view) {
            itemView = view;
        }

        @Override
        public void run() {
            // Runs later on the UI thread, adds the late width, then reapplies the margin;
            // applyLastItemMargin does nothing while lastItemView is still null.
            usedWidth += itemView.getMeasuredWidth();
            applyLastItemMargin();
        }
    }
}
