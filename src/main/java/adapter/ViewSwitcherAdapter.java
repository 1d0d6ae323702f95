package adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the views that a WKViewSwitcher shows in turn.
 */
public abstract class ViewSwitcherAdapter {

    public abstract int getCount();

    /** The view for the item at position; convertView is a view to reuse, or null. */
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
