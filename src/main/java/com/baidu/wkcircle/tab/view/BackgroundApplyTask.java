package com.baidu.wkcircle.tab.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BackgroundApplyTask implements Runnable {
    public final BackgroundImageCallback callback;

    public final Bitmap bitmap;

    public BackgroundApplyTask(BackgroundImageCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // getContext() and the background view must both be non-null when this runs; neither is
        // checked.
        BitmapDrawable drawable = new BitmapDrawable(this.callback.fragment.getContext().getResources(), this.bitmap);
        WkCircleTabFragment.getBackgroundView(this.callback.fragment).setBackground(drawable);
    }
}
