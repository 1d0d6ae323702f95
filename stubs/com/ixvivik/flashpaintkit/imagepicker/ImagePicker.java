// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.imagepicker.ImagePicker (not served by any registry):
// the entry of the SDK's own image picker, set up through a chain of options. The picker's screens do not ship with the
// app: the options are kept in SelectionSpec, and forResult opens no screen.
package com.ixvivik.flashpaintkit.imagepicker;

import android.app.Activity;

import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.MimeType;
import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.SelectionSpec;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class ImagePicker {
    private final WeakReference<Activity> activity;

    private ImagePicker(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static ImagePicker from(Activity activity) {
        return new ImagePicker(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        SelectionSpec spec = SelectionSpec.getCleanInstance();
        spec.mimeTypes = mimeTypes;
        return new SelectionCreator(this, spec);
    }

    public static final class SelectionCreator {
        private final ImagePicker picker;
        private final SelectionSpec spec;

        SelectionCreator(ImagePicker picker, SelectionSpec spec) {
            this.picker = picker;
            this.spec = spec;
        }

        public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
            spec.showSingleMediaType = showSingleMediaType;
            return this;
        }

        public SelectionCreator countable(boolean countable) {
            spec.countable = countable;
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            spec.maxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator capture(boolean capture) {
            spec.capture = capture;
            return this;
        }

        public void forResult(int requestCode) {
        }
    }
}
