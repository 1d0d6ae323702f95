/*
 * Posted task that clears the tips text and removes it from layout.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.View;

/**
 * 隐蔽提示消息
 */
public class HideTipsRunnable implements Runnable {

    private final TakePhotoBlurView owner;

    public HideTipsRunnable(TakePhotoBlurView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Does nothing if the tips view was not found in the layout.
        if (TakePhotoBlurView.getTipsView(owner) != null) {
            TakePhotoBlurView.getTipsView(owner).setText("");
            TakePhotoBlurView.getTipsView(owner).setVisibility(View.GONE);
        }
    }
}
