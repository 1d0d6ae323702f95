/*
 * Handles taps on the fragment's error view. With a network, it records a retry statistic and
 * reloads the circle home URL through the fragment's agent web view. Without one, it hides the
 * error view, plays a short shimmer in the loading layout and passes a LoadingEndCallback that
 * brings the error view back when the animation ends.
 */
package com.baidu.wkcircle.main;

import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5ShimmerLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.wkcircle.R;

import network.NetworkClient;

class EmptyViewClickListener implements View.OnClickListener {
    EmptyViewClickListener(WkCircleIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the view with this id is handled; the fragment attaches this listener to its error
        // view.
        if (view.getId() == R.id.rl_h5_empty_view) {
            boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(fragment.getActivity());
            if (isNetworkAvailable) {
                fragment.onRetryOf(fragment);
                fragment.agentWebViewForJs(fragment).loadUrl(NetworkClient.getInstance().buildRequestUrl(fragment.buildCircleUrlOf(fragment)));
            } else {
                fragment.errorViewOf(fragment).setVisibility(View.GONE);
                H5ShimmerLoadingView shimmerLoadingView = new H5ShimmerLoadingView(fragment.getActivity(), "3");
                fragment.loadingLayoutOf(fragment).removeAllViews();
                fragment.loadingLayoutOf(fragment).addView(shimmerLoadingView);
                fragment.loadingLayoutOf(fragment).setVisibility(View.VISIBLE);
                shimmerLoadingView.startLoadingShort(new LoadingEndCallback(this));
            }

        }
    }

    final WkCircleIndexFragment fragment;
}
