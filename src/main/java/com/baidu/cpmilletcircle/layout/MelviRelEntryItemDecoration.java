/*
 * Sets horizontal offsets for a row of entries. The first item gets firstLeftOffset and later
 * items get leftOffset. The last item also gets a right inset equal to firstLeftOffset, so both
 * ends match.
 */
package com.baidu.cpmilletcircle.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MelviRelEntryItemDecoration extends RecyclerView.ItemDecoration {

    public int firstLeftOffset;
    public int leftOffset;
    public int rightOffset;


    public MelviRelEntryItemDecoration(int firstLeftOffset, int leftOffset) {
        this.firstLeftOffset = firstLeftOffset;
        this.leftOffset = leftOffset;
        this.rightOffset = firstLeftOffset;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount() - 1;
        // This is checked before the last-item case, so a single-item list gets only the
        // first-item left offset and no right inset.
        if (position == 0) {
            outRect.left = firstLeftOffset;
            return;
        }
        if (position == count) {
            outRect.left = leftOffset;
            outRect.right = rightOffset;
            return;
        }
        outRect.left = leftOffset;
    }
}
