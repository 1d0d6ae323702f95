// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.imagepicker.ui.PreviewPagerAdapter (not served by any
// registry): the pages of the picture preview, one picture a page, loaded by the picker's image engine.
package com.ixvivik.flashpaintkit.imagepicker.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.Media;
import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {
    private final List<Media> items = new ArrayList<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Media media = items.get(position);
        SelectionSpec.ImageEngine engine = SelectionSpec.getCurrentInstance().imageEngine;
        if (media.isGif()) {
            engine.loadGifImage(container.getContext(), media.getContentUri(), imageView, 0, 0);
        } else {
            engine.loadImage(container.getContext(), media.getContentUri(), imageView, 0, 0);
        }
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void addAll(List<Media> media) {
        items.addAll(media);
    }
}
