package scanner;

import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lists of folders already scanned, by folder path, so that going back to a folder shows it
 * again without a new scan.
 */
public class FileScanner {
    private final Map<String, List<WenkuItem>> cache = new HashMap<String, List<WenkuItem>>();

    /** Keeps a copy of the items, so later changes to the caller's list don't reach it. */
    public synchronized void cacheItems(String path, List<WenkuItem> items) {
        if (path == null || items == null) {
            return;
        }
        cache.put(path, new ArrayList<WenkuItem>(items));
    }

    /** The items kept for the path, or null when it was not scanned or was removed. */
    public synchronized List<WenkuItem> getCachedItems(String path) {
        List<WenkuItem> items = cache.get(path);
        return items == null ? null : new ArrayList<WenkuItem>(items);
    }

    public synchronized void removeCachedItems(String path) {
        cache.remove(path);
    }
}
