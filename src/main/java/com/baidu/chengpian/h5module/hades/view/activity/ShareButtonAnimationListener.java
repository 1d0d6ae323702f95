/*
 * Tracks the share icon's pulsing animation. While it runs, the icon shows a different image and
 * shareEnabled is true, which lets onSaveClick share directly; when it ends, both are restored.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.baidu.chengpian.h5module.R;

class ShareButtonAnimationListener implements Animation.AnimationListener {

    private final PicBookPreviewActivity activity;
    private final ImageView view;

    ShareButtonAnimationListener(PicBookPreviewActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Pinning the layout width to the measured width keeps the button from resizing when its
        // image is swapped; this is skipped before the first measure, when the width is 0.
        final int width = view.getMeasuredWidth();
        if (width > 0) {
            ViewGroup.LayoutParams p = view.getLayoutParams();
            if (p.width != width) {
                p.width = width;
                view.setLayoutParams(p);
            }
        }
        view.setImageResource(R.drawable.ic_story_media_share_wx);
        activity.shareEnabled = true;
        activity.shareAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setImageResource(com.baidu.chengpian.uniformcomponent.R.mipmap.ic_share_black);
        activity.shareEnabled = false;
        activity.shareAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
