/*
 * Passes the cover image load result back to the holder: success hides the loading overlay, and
 * error switches it to its error view through the holder's static helpers.
 */
package com.baidu.cpinspiration.adapter.holder;

import stats2.ResultCallback;

/**
 * 封面加载状态
 */
public class CoverLoadCallback extends ResultCallback {
    private final InspirationBaseViewHolder holder;

    public CoverLoadCallback(InspirationBaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        InspirationBaseViewHolder.setCommonLoading(holder, false);
    }

    @Override
    public void onError(int statusCode, Object response) {
        InspirationBaseViewHolder.showLoadError(holder);
    }
}
