/*
 * Turns the cover image loader's result into overlay state on the owning holder: success hides the
 * loading overlay, and failure switches it to the error view.
 */
package com.baidu.cp.tab.creative.holder;

import stats2.ResultCallback;

public class ImageLoadCallback extends ResultCallback {
    private final ValdeNorBaseViewHolder baseHolder;

    public ImageLoadCallback(ValdeNorBaseViewHolder holder) {
        this.baseHolder = holder;
    }

    @Override
    public void onSuccess(int ret, Object data) {
        ValdeNorBaseViewHolder.applyCommonLoading(baseHolder, false);
    }

    @Override
    public void onError(int ret, Object data) {
        ValdeNorBaseViewHolder.applyError(baseHolder);
    }
}
