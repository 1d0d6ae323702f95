/*
 * Shows a bitmap loaded by Glide on the reader's screen image view rather than on the view Glide
 * was given, choosing the scale type from the bitmap first; failed loads are ignored.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;

/**
 * The ImageView passed to the parent is only what Glide tracks; loaded bitmaps are drawn on
 * screenImageView instead.
 */
public class BitmapLoadTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    private final BDReaderRootView rootView;
    private final BDReaderImageView screenImageView;

    /**
     * @param target 必须是imageview
     */
    public BitmapLoadTarget(final BDReaderRootView rootView, final ImageView target, final BDReaderImageView imageView) {
        super(target);
        this.rootView = rootView;
        this.screenImageView = imageView;
    }


    /**
     * Does not call the parent, so the Glide target view never receives the bitmap; only
     * screenImageView changes.
     */
    @Override
    public void setResource(Bitmap resource) {
        // With no root context or a null bitmap the call does nothing and the screen view keeps
        // its current image.
        if (rootView.context != null && resource != null) {
            ImageView.ScaleType type = scale.ScaleTypeHelper.getScaleType(rootView.context.getApplicationContext(), resource);
            screenImageView.setScaleType(type);
            screenImageView.setImageBitmap(resource);
        }
    }

    /**
     * The parent's handling is skipped, so no error drawable is shown and the view keeps whatever
     * it displayed.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // 加载失败时不做处理
    }
}
