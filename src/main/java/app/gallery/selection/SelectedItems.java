/*
 * Holds one static selection list of gallery items that all callers share.
 */
package app.gallery.selection;

import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import java.util.ArrayList;
import java.util.List;

public class SelectedItems {
    public static final ArrayList<IGalleryItemData> items = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made by callers alter the shared selection.
     */
    public static ArrayList<IGalleryItemData> getItems() { return items; }

    public static void clear() { items.clear(); }

    public static <T extends IGalleryItemData> void replaceItems(List<T> newItems) {
        // A null argument leaves the current selection untouched rather than clearing it.
        if (newItems == null) return;
        items.clear();
        items.addAll(newItems);
    }
}
