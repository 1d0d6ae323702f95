/*
 * Indexes a provider's items by key once, at construction; later provider changes are not seen.
 */
package app.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemRegistry {
    public Map<String, StoreItem> itemsByKey = new HashMap();
    public ItemProvider provider;

    public interface ItemProvider {
        List<StoreItem> provideItems();
    }

    public ItemRegistry(ItemProvider provider) {
        this.provider = provider;
        for (StoreItem storeItem : provider.provideItems()) {
            // A duplicate key overwrites, so the last item listed wins.
            this.itemsByKey.put(storeItem.getKey(), storeItem);
        }
    }

    public StoreItem getItem(String key) {
        return this.itemsByKey.get(key);
    }

    public List<StoreItem> getItems() {
        // A fresh copy in the map's unspecified order; sort with StoreItem.priorityComparator when
        // order matters.
        return new ArrayList(this.itemsByKey.values());
    }
}
