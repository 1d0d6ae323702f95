/*
 * Reports the visible adapter range of a staggered grid. The layout manager returns one first and
 * one last visible position per span, and the range runs from the smallest first to the largest
 * last. Views are looked up by adapter position.
 */
package app.visibility3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredPositionProvider implements VisiblePositionSource {

    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;

    public StaggeredPositionProvider(@NonNull RecyclerView root, @NonNull StaggeredGridLayoutManager layoutManager) {
        recyclerView = root;
        this.layoutManager = layoutManager;
    }

    @Override
    public int firstVisiblePosition() {
        // Passing null makes the layout manager allocate the array, one entry per span; for spans
        // reporting [4, 3] the result is 3.
        return getMinPosition(layoutManager.findFirstVisibleItemPositions(null));
    }

    @Override
    public int lastVisiblePosition() {
        // For spans reporting [9, 10] the result is 10.
        return getMaxPosition(layoutManager.findLastVisibleItemPositions(null));
    }

    public int getMaxPosition(int[] positions) {
        // A null or empty array gives 0.
        if (positions == null || positions.length <= 0) {
            return 0;
        }
        int max = positions[0];
        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public int getMinPosition(int[] positions) {
        if (positions == null || positions.length <= 0) {
            return 0;
        }
        int min = positions[0];
        for (int value : positions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    @Override
    public View getChildAt(int position) {
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);
        // Null when no view holder is bound to that position, for example when it is scrolled off
        // screen or not yet laid out.
        return vh != null ? vh.itemView : null;
    }
}
