/*
 * Exposes the activity's loading overlay to the layout library; setLoading only acts when the
 * loading background view exists.
 */
package com.baidu.bdlayout.ui;

import android.view.View;

import com.baidu.bdlayout.api.ui.listener.BookLoadingListener;

public class LoadingStateListener implements BookLoadingListener {
    public final BDBookActivity activity;

    public LoadingStateListener(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean show) {
        if (BDBookActivity.getLoadingBgView(this.activity) != null) {
            this.activity.setLoadingVisible(show);
        }
    }

    @Override
    public boolean isLoading() {
        // With no loading view, this reports true, so callers treat an absent overlay as still
        // loading.
        return BDBookActivity.getLoadingBgView(this.activity) == null
                || BDBookActivity.getLoadingBgView(this.activity).getVisibility() == View.VISIBLE;
    }
}
