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
        // The task does nothing once the fragment is detached; the background view must be
        // non-null when this runs and is not checked.
        if (this.callback.fragment.getContext() == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(this.callback.fragment.getContext().getResources(), this.bitmap);
        WkCircleTabFragment.getBackgroundView(this.callback.fragment).setBackground(drawable);
    }
}
