// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.imagepicker.mediastore.SelectedItemCollection (not
// served by any registry): the pictures picked so far, in the order picked.
package com.ixvivik.flashpaintkit.imagepicker.mediastore;

import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.Media;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectedItemCollection {
    private final Set<Media> items = new LinkedHashSet<>();

    public void overwrite(List<Media> media) {
        items.clear();
        if (media != null) {
            items.addAll(media);
        }
    }

    public List<Media> asList() {
        return new ArrayList<>(items);
    }

    public int count() {
        return items.size();
    }
}
