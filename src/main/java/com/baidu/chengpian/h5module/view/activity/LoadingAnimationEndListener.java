package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

public class LoadingAnimationEndListener implements H5LoadingView.AnimationEndCallBack {
    public final EmptyViewClickListener listener;

    public LoadingAnimationEndListener(EmptyViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        if (!(OnlineH5Activity.getLoadingLayout(this.listener.activity) == null || OnlineH5Activity.getEmptyView(this.listener.activity) == null)) {
            OnlineH5Activity.getLoadingLayout(this.listener.activity).removeAllViews();
            OnlineH5Activity.getLoadingLayout(this.listener.activity).setVisibility(View.GONE);
            OnlineH5Activity.getEmptyView(this.listener.activity).setVisibility(View.VISIBLE);
        }
    }
}
