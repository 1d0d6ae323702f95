/*
 * Receives the result of a cover image load: an error switches the holder's cover overlay to its
 * error state and a success hides the overlay, both through the holder's static helpers.
 */
package com.baidu.cp.tab.redesigned.holder;

import stats2.ResultCallback;

public class ImageLoadCallback extends ResultCallback {

    private final MainTabListImageViewHolder holder;

    public ImageLoadCallback(MainTabListImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int statusCode, Object response) {
        MainTabListImageViewHolder.showErrorCoverStatic(holder);
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        MainTabListImageViewHolder.setCommonLoadingStatic(holder, false);
    }
}
