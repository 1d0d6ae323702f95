/*
 * Handles taps on the fragment's empty view. With a network it raises the shared load flag,
 * records the retry statistic and reloads through loadNetWorkData; without one it swaps the empty
 * view for a short shimmer and leaves FragmentEmptyViewAnimationEndListener to bring the empty
 * view back.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5ShimmerLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import flags.WebLoadState;

public class FragmentEmptyViewClickListener implements View.OnClickListener {
    public final FindDocItemFragment fragment;

    public FragmentEmptyViewClickListener(FindDocItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view sharing this listener are ignored.
        if (v.getId() == R.id.activity_online_h5_empty_view) {
            if (NetworkUtils2.isNetworkAvailable(this.fragment.getActivity())) {
                // The flag is raised before loading because loadNetWorkData does nothing while it
                // is false.
                WebLoadState.shouldLoad = true;
                FindDocItemFragment.invokeRetryStatistic(this.fragment);
                FindDocItemFragment.invokeLoadNetWorkData(this.fragment);
                return;
            }
            FindDocItemFragment.getEmptyViewOf(this.fragment).setVisibility(View.GONE);
            H5ShimmerLoadingView loadingView = new H5ShimmerLoadingView(this.fragment.getActivity(), FindDocItemFragment.getSourceTypeOf(this.fragment));
            this.fragment.loadingLayout.removeAllViews();
            this.fragment.loadingLayout.addView(loadingView);
            this.fragment.loadingLayout.setVisibility(View.VISIBLE);
            loadingView.startLoadingShort(new FragmentEmptyViewAnimationEndListener(this));
        }
    }
}
