/*
 * Supplies one AlbumImage per image path to a ViewPager, loading each path through ImageLoader. It
 * also records the page the pager marks as primary, so AlbumPager can find the image being
 * touched.
 */
package com.baidu.chengpian.bdreader.ui.widget.album.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import imageloader.ImageLoader;

public class BaseAlbumAdapter extends PagerAdapter {

    public List<String> imagePaths;
    public Context context;

    public BaseAlbumAdapter(Context context, List<String> res) {
        this.context = context;
        this.imagePaths = res;
    }

    @Override
    public int getCount() {
        // A null path list counts as zero pages.
        return imagePaths != null ? imagePaths.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the view itself, since instantiateItem returns the AlbumImage as the
        // page object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AlbumImage image = new AlbumImage(context);
        container.addView(image);

        ImageLoader.getInstance().loadImage(context, imagePaths.get(position), image, true);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public View primaryItem;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // ViewPager calls this for the current page; getPrimaryItem hands the view to
        // AlbumPager.getSelectedView.
        primaryItem = (View) object;
        super.setPrimaryItem(container, position, object);
    }

    public View getPrimaryItem() {
        return this.primaryItem;
    }

}
