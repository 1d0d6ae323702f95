/*
 * Groups sizes by aspect ratio. Each added size joins the sorted set of the first stored ratio
 * that matches it, or else starts a new ratio entry. Callers then read back the ratios and the
 * per-ratio sets.
 */
package app.camera.size;

import androidx.collection.ArrayMap;

import com.baidu.chengpian.newscanmodule.camera.util.AspectRatio;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMap {
    public ArrayMap<AspectRatio, SortedSet<Size2>> sizesByRatio;
    public SizeMap() {
        sizesByRatio = new ArrayMap<>();
    }
    public boolean addSize(Size2 size) {
        for (AspectRatio ratio : sizesByRatio.keySet()) {
            // The first key whose matches accepts the size takes it, so a size lands in at most
            // one set.
            if (ratio.matches(size)) {
                final SortedSet<Size2> sizes = sizesByRatio.get(ratio);
                // TreeSet tests presence with compareTo, which compares by area, so a size with
                // the same area as a stored one returns false.
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }
        SortedSet<Size2> sizes = new TreeSet<>();
        sizes.add(size);
        // The new key is built from this size's own width and height.
        sizesByRatio.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }
    public void clear() {
        sizesByRatio.clear();
    }
    public Set<AspectRatio> getRatios() {
        return sizesByRatio.keySet();
    }
    public SortedSet<Size2> getSizes(AspectRatio ratio) {
        // Returns null for a ratio never added. Otherwise it returns the stored set itself, so
        // changes to it show in the map.
        return sizesByRatio.get(ratio);
    }
}
