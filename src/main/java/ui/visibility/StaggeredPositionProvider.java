/*
 * Adapts a RecyclerView using a StaggeredGridLayoutManager to the visible-child lookup. The first
 * and last visible positions are the minimum and maximum across the per-span positions the layout
 * manager reports, and a child is found by adapter position through its bound view holder.
 */
package ui.visibility;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredPositionProvider implements VisibleChildProvider {

    private StaggeredGridLayoutManager layoutManager;
    private RecyclerView recyclerView;

    public StaggeredPositionProvider(@NonNull RecyclerView recyclerView, @NonNull StaggeredGridLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getFirstPosition() {
        // Each span reports its own first visible position, so the smallest wins; for example,
        // spans {4, 2} give 2.
        return  findMinPosition(layoutManager.findFirstVisibleItemPositions(null));
    }

    @Override
    public int getLastPosition() {
        return findMaxPosition(layoutManager.findLastVisibleItemPositions(null));
    }

    public int findMaxPosition(int[] positions) {
        // A null or empty array yields 0, so callers see position 0 rather than a missing value.
        int max = 0;
        if (positions != null && positions.length > 0) {
            max = positions[0];
            for (int pos : positions) {
                if (pos > max) {
                    max = pos;
                }
            }
        }
        return max;
    }

    public int findMinPosition(int[] positions) {
        int min = 0;
        if (positions != null && positions.length > 0) {
            min = positions[0];
            for (int pos : positions) {
                if (pos < min) {
                    min = pos;
                }
            }
        }
        return min;
    }

    @Override
    public View getChildAt(int index) {
        // Yields null when no laid-out holder exists for that adapter position.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            return holder.itemView;
        }
        return null;
    }
}
