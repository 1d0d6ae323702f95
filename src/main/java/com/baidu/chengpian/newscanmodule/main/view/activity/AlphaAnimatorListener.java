/*
 * Restores the second-level item list to full opacity when the fade-in started by
 * showMenuItemsAnimated is cancelled or ends. Only the end callback also clears the activity's
 * scrollingItems flag, which re-enables centre tracking in MenuItemScrollListener.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AlphaAnimatorListener extends AnimatorListenerAdapter {

    private final TakePhotoActivity owner;

    public AlphaAnimatorListener(TakePhotoActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        TakePhotoActivity.getMenuItemRecyclerView(owner).setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        TakePhotoActivity.getMenuItemRecyclerView(owner).setAlpha(1f);
        TakePhotoActivity.setScrollingItems(owner, false);
    }
}
