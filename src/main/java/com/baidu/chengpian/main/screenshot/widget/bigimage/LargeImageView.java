package com.baidu.chengpian.main.screenshot.widget.bigimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import image.FileImageSource;

/**
 * Shows a tall image, such as a long screenshot, at the view's width, decoded no larger than the
 * screen needs.
 */
public class LargeImageView extends AppCompatImageView {

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_START);
        setAdjustViewBounds(true);
    }

    public void setImage(FileImageSource source) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        Bitmap bitmap = source == null ? null : source.decode(width);
        setImageBitmap(bitmap);
    }
}
