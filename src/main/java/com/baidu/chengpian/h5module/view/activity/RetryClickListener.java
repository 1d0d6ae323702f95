/*
 * Handles taps on the network error view. With a network it loads the stored url again. Without
 * one it hides the error view and plays a short loading animation in the loading container.
 * AnimationEndListener then shows the error view again.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import stats2.ProtocolManager;

/**
 * 网络错误页的点击重试监听
 */
public class RetryClickListener implements View.OnClickListener {
    /**
     * Activity
     */
    final OutH5Activity activity;

    /**
     * 构造函数
     *
     * @param activity h5 activity
     */
    public RetryClickListener(OutH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 判断当前网络是否可用
        if (NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            if (activity.getWebView() != null) {
                // Loads the url from the intent again, not whatever page the view shows now.
                activity.getWebView().loadUrl(activity.getUrl());
            }
        } else {
            activity.getNetworkErrorView().setVisibility(View.GONE);
            // 显示loading框
            H5LoadingView loadingV = new H5LoadingView(ProtocolManager.getInstance().getHostProvider().getAppContext());
            // Clearing first keeps repeated taps from stacking loading views in the container.
            activity.getLoadingView().removeAllViews();
            activity.getLoadingView().addView(loadingV);
            activity.getLoadingView().setVisibility(View.VISIBLE);
            // Passes this listener so the end callback can reach the activity's views through its
            // activity field.
            loadingV.startLoadingShort(new AnimationEndListener(this));
        }
    }

}
