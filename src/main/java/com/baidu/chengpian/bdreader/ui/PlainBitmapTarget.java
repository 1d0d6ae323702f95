/*
 * Glide target that shows a loaded bitmap in a BDReaderImageView, scaled to fit and aligned to the
 * top-left with FIT_START, without any cropping or aspect check.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

public class PlainBitmapTarget extends BitmapImageViewTarget {
    public final BDReaderRootView rootView;
    public final BDReaderImageView imageView;
    public PlainBitmapTarget(BDReaderRootView rootView, ImageView view, BDReaderImageView imageView) {
        super(view);
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        super.onResourceReady(resource, transition);
        // After the base class has set the bitmap on the wrapped view, a null bitmap or a missing
        // imageView leaves imageView untouched.
        if (resource != null && imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setImageBitmap(resource);
        }
    }
}
