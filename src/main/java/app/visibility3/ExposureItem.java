/*
 * Records which adapter position and view an item currently occupies, with -1 meaning unset, and
 * asks the callback at that same position how visible the view is.
 */
package app.visibility3;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public class ExposureItem {
    public int position;
    public View view;

    public ExposureItem() {
        this.position = -1;
    }

    public void update(int position, View view) {
        this.position = position;
        this.view = view;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return position;
    }

    public View getView() {
        return view;
    }

    /**
     * 获取item的可见百分比
     */
    public int getExposurePercent(@NonNull List<? extends VisibilityCallback> callbacks) {

        int size = callbacks.size();
        int position = getPosition();
        // An unset or out-of-range position returns 0: with three callbacks, position 3 fails
        // position >= size and yields 0.
        if (position == -1 || position >= size) {
            return 0;
        }

        // 这里必须为view
        return callbacks.get(position).getVisibilityPercents(getView());
    }

    public boolean isValid() {
        return position != -1 && view != null;
    }

}
