/*
 * Tracks the adapter position and view of the current item and uses them to ask the data source
 * for that item's visibility percentage.
 */
package ui.visibility;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public class CurrentItemInfo {
    public int position;
    public View view;

    public CurrentItemInfo() {
        // -1 marks no current item; isViewValid and getVisibilityPercent rely on it.
        position = -1;
    }

    public void setCurrent(final int currentPosition,
                           final View currentView) {
        this.position = currentPosition;
        this.view = currentView;
    }

    public int getNeighborIndex() {
        int result = position;
        // Positions 2 and up are shifted back by two, so 5 gives 3, while 0, 1 and -1 are returned
        // unchanged.
        if (position >= 2) {
            result = position - 2;
        }
        return result;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }

    public int getVisibilityPercent(@NonNull final List<? extends ActivatableItem> dataSource){
        int result = 0;
        final int dataSize = dataSource.size();
        final int neighborIndex = getNeighborIndex();
        // An unset position or an index past the end of the list yields 0 instead of a lookup.
        if(neighborIndex != -1 && neighborIndex < dataSize){
            result = dataSource.get(neighborIndex).getVisibilityPercents(getView());
        }
        return result;
    }

    public boolean isViewValid() {
        return position != -1 && view != null;
    }

}
