/*
 * Wraps one decoded, already-scaled bitmap and its on-screen box so it can be posted to the main
 * handler from addXReaderImageView. When run, it builds a BDReaderImageView sized and positioned
 * from the stored values and hands it to the root view's bindImageView.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Bitmap;

import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;

/**
 * Runs on the UI thread. It reads rootView.state when it runs, not when it was posted.
 */
public class AddImageTask implements Runnable {
    private final XReaderRootView rootView;
    private final int width;
    private final int height;
    private final int left;
    private final int top;
    private final Bitmap bitmap;
    private final int type;

    public AddImageTask(XReaderRootView view, int width, int height, int left, int top, Bitmap bitmap, int type) {
        this.rootView = view;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.bitmap = bitmap;
        this.type = type;

    }

    @Override
    public void run() {
        BDReaderImageView imageView = new BDReaderImageView(rootView.context);
        // The screen index comes from the root view's current page, so it reflects whatever page
        // the view shows at run time.
        imageView.setScreenIndex(rootView.state);
        imageView.setImageSize(width, height);
        imageView.setPosition(left, top);
        imageView.setScaleType(rootView.getScaleType(true));
        imageView.setImageBitmap(bitmap);
        // In XReaderRootView this adds the view to editLayout and then raises bodyView above it;
        // type is passed through but not used there.
        rootView.bindImageView(imageView, type);
    }
}
