/*
 * Callback holding a parent and its loading view, given to H5LoadingView so that when its
 * animation ends the pair is passed to H5Tools' dismissLoading.
 */
package com.baidu.chengpian.h5servicecomponent.tools;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;

/**
 * 隐藏loading view的回调
 *
 */
public final class LoadingViewRemover implements H5LoadingView.AnimationEndCallBack {
    public final ViewGroup parent;
    public final View loadingView;


    public LoadingViewRemover(ViewGroup parent, View loadingView) {
        this.parent = parent;
        this.loadingView = loadingView;
    }

    @Override
    public final void onAnimationEnd() {
        H5Tools.getInstance().dismissLoading(parent, loadingView);
    }
}
