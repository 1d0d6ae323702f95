/*
 * Handles taps on the fragment's empty view. With a network it sends a retry statistic and reloads
 * the fragment's URL, resolved by HttpClientManager2, through the AgentWebView. Offline it hides
 * the empty view and plays a short shimmer in the loading layout, and ShimmerAnimationEndCallback
 * puts the empty view back when the shimmer ends. The fragment field has package access so that
 * callback can reach it.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;

import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5ShimmerLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

/**
 * 点击刷新页面
 */
public class EmptyViewClickListener implements View.OnClickListener {

    final VipChannelH5Fragment fragment;

    public EmptyViewClickListener(VipChannelH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the empty view's id is acted on; any other view given this listener is ignored.
        if (v.getId() == R.id.vip_channel_h5_empty_view) {
            if (NetworkUtils2.isNetworkAvailable(fragment.getActivity())) {
                VipChannelH5Fragment.retryLoad(fragment);
                VipChannelH5Fragment.getAgentWebView(fragment).loadUrl(HttpClientManager2.getInstance().resolveUrl(VipChannelH5Fragment.getFragmentUrl(fragment)));
            } else {
                VipChannelH5Fragment.getEmptyView(fragment).setVisibility(View.GONE);
                H5ShimmerLoadingView loadingView = new H5ShimmerLoadingView(fragment.getActivity(), "1");
                // The loading layout is cleared first so only this new shimmer view is shown in
                // it.
                VipChannelH5Fragment.getLoadingLayout(fragment).removeAllViews();
                VipChannelH5Fragment.getLoadingLayout(fragment).addView(loadingView);
                VipChannelH5Fragment.getLoadingLayout(fragment).setVisibility(View.VISIBLE);
                loadingView.startLoadingShort(new ShimmerAnimationEndCallback(this));
            }
        }
    }
}
