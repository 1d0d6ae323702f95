/*
 * Ends the offline retry animation by clearing the loading container, hiding it and showing the
 * empty view again so the user can tap to retry.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

class LoadingAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {
    private final EmptyViewClickListener listener;

    public LoadingAnimationEndCallback(EmptyViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd() {
        HadesH5ItemFragment fragment = listener.fragment;
        // If either view is null, nothing is changed and the loading state stays as it was.
        if (fragment.loadingLayout != null && fragment.emptyView != null) {
            fragment.loadingLayout.removeAllViews();
            listener.fragment.loadingLayout.setVisibility(View.GONE);
            listener.fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
