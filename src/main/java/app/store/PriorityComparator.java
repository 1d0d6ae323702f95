/*
 * Supplies the ordering behind StoreItem.priorityComparator.
 */
package app.store;

import java.util.Comparator;

// Orders items by descending priority, then by key.
public final class PriorityComparator implements Comparator<StoreItem> {
    public PriorityComparator() {
    }

    @Override
    public int compare(StoreItem storeItem, StoreItem storeItem2) {
        // E.g. priorities 10 and 3 give 7, so the 10 item sorts first; equal priorities fall back
        // to key String order.
        long priority = storeItem.getPriority() - storeItem2.getPriority();
        return priority != 0 ? priority > 0 ? -1 : 1 : storeItem.getKey().compareTo(storeItem2.getKey());
    }
}
