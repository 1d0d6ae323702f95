// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.SelectionSpec (not
// served by any registry): the options of the current image picker run, with the engine that loads its pictures (Glide).
package com.ixvivik.flashpaintkit.imagepicker.mediastore.entities;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec current = new SelectionSpec();

    public Set<MimeType> mimeTypes = MimeType.ofImage();
    public boolean showSingleMediaType;
    public boolean countable;
    public int maxSelectable = 1;
    public boolean capture;
    public ImageEngine imageEngine = new GlideEngine();

    public static SelectionSpec getCurrentInstance() {
        return current;
    }

    public static SelectionSpec getCleanInstance() {
        current = new SelectionSpec();
        return current;
    }

    public interface ImageEngine {
        void loadImage(Context context, Uri uri, ImageView imageView, int resizeX, int resizeY);

        void loadGifImage(Context context, Uri uri, ImageView imageView, int resizeX, int resizeY);
    }

    public static final class GlideEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, Uri uri, ImageView imageView, int resizeX, int resizeY) {
            Glide.with(context).load(uri).override(resizeX, resizeY).into(imageView);
        }

        @Override
        public void loadGifImage(Context context, Uri uri, ImageView imageView, int resizeX, int resizeY) {
            Glide.with(context).asGif().load(uri).override(resizeX, resizeY).into(imageView);
        }
    }
}
