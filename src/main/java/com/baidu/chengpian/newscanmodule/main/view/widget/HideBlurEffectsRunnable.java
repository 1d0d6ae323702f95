/*
 * Posted task that asks the blur view to hide its effects; one instance is reused so pending posts
 * can be cancelled.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

/**
 * 隐蔽虚化效果
 */
public class HideBlurEffectsRunnable implements Runnable {

    private final TakePhotoBlurView owner;

    public HideBlurEffectsRunnable(TakePhotoBlurView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideBlurEffects();
    }
}
