/*
 * Item decoration that hands each item's adapter position, the adapter's item count and the offset
 * rectangle to a supplied callback, which sets the spacing.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CPItemDecoration extends RecyclerView.ItemDecoration {

    private ItemOffsetsCallback offsetCallback;

    public CPItemDecoration(ItemOffsetsCallback offsetCallback) {
        this.offsetCallback = offsetCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no adapter
        // position; the callback receives that value as is.
        int position = parent.getChildAdapterPosition(view);

        // Expects an adapter to be set on the RecyclerView.
        int itemCount = parent.getAdapter().getItemCount();

        if (null != offsetCallback) {
            offsetCallback.applyOffsets(position, itemCount, outRect);
        }
    }

    /**
     * Implementations write left, top, right and bottom spacing into outRect, using position and
     * itemCount to treat first or last items differently.
     */
    public interface ItemOffsetsCallback {

        void applyOffsets(int position, int itemCount, Rect outRect);
    }
}
