/*
 * Handles taps on the fragment's error view. With a network available, it reports the retry and
 * reloads the page. Without one, it swaps the error view for a short loading animation, and
 * LoadingAnimationEndListener puts the error view back when the animation ends, so the tap gives
 * visible feedback but loads nothing.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

class RetryClickListener implements View.OnClickListener {

    /**
     * Package-visible so that LoadingAnimationEndListener can reach the fragment's views through
     * this listener.
     */
    final VipClassifyItemFragment fragment;

    RetryClickListener(VipClassifyItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the error view act; a click from any other view is ignored.
        if (v.getId() == R.id.activity_online_h5_empty_view) {
            if (NetworkUtils2.isNetworkAvailable(fragment.getActivity())) {
                fragment.reportRetryClick();
                fragment.loadNetWorkData();
            } else {
                fragment.emptyErrorView.setVisibility(View.GONE);

                H5LoadingView loadingView = new H5LoadingView(fragment.getActivity());
                // Clearing the layout first keeps a single loading view in it, even after repeated
                // taps.
                fragment.loadingLayout.removeAllViews();
                fragment.loadingLayout.addView(loadingView);
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                loadingView.startLoadingShort(new LoadingAnimationEndListener(RetryClickListener.this));
            }
        }
    }
}
