/*
 * Adds spacing around each prompt cell of the menu grid, based on the span count of the fragment's
 * layout manager.
 */
package com.baidu.datalib.docedit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class MenuItemDecoration extends RecyclerView.ItemDecoration {

    private final DocEditCenterFuncViewNewMenuFragment fragment;

    public MenuItemDecoration(DocEditCenterFuncViewNewMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without an adapter position gives -1 here, so column is 0 and row is -1, which
        // means no top gap and 5dp on both sides.
        final int index = parent.getChildAdapterPosition(view);
        // Despite the names, column holds the item's row index and row holds its column index.
        // Example with span 2: index 5 gives column 2 and row 1, so the cell gets top 10dp, left
        // 5dp and right 15dp.
        int column = index / DocEditCenterFuncViewNewMenuFragment.getFragmentLayoutManager(fragment).getSpanCount();
        int row = index % DocEditCenterFuncViewNewMenuFragment.getFragmentLayoutManager(fragment).getSpanCount();
        // Rows 0 and 1 get no top gap; every later row is pushed down 10dp.
        if (column == 0 || column == 1) {
            outRect.top = 0;
        } else {
            outRect.top = DeviceUtils2.dpToPx(fragment.getContext(), 10.0F);
        }
        outRect.left = DeviceUtils2.dpToPx(fragment.getContext(), 5.0F);
        outRect.right = DeviceUtils2.dpToPx(fragment.getContext(), 5.0F);
        if (row == 0) {
            outRect.left = DeviceUtils2.dpToPx(fragment.getContext(), 15.0F);
        } else if (row == 1) {
            outRect.right = DeviceUtils2.dpToPx(fragment.getContext(), 15.0F);
        }
    }
}
