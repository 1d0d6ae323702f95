/*
 * Handles taps on the fragment's empty view. When the network is available it tracks a retry and
 * reloads the page. When offline it hides the empty view, plays a short H5LoadingView animation in
 * the loading layout, and LoadingAnimationEndCallback restores the empty view afterwards.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

public class EmptyViewClickListener implements View.OnClickListener {

    public final ClassifyItemFragment fragment;

    public EmptyViewClickListener(ClassifyItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Acts only when the clicked view is the empty view, the one initViews attached this
        // listener to.
        if (v.getId() == R.id.activity_online_h5_empty_view) {
            if (NetworkUtils2.isNetworkAvailable(this.fragment.getActivity())) {
                ClassifyItemFragment.retryLoadClick(this.fragment);
                ClassifyItemFragment.reloadNetWorkData(this.fragment);
            } else {
                // 无网络时播放一段加载动画后重新显示空页面
                ClassifyItemFragment.getEmptyView(this.fragment).setVisibility(View.GONE);
                H5LoadingView h5LoadingView = new H5LoadingView(this.fragment.getActivity());
                // Old children are cleared first, so the loading layout holds just the new
                // H5LoadingView.
                ClassifyItemFragment.getLoadingLayout(this.fragment).removeAllViews();
                ClassifyItemFragment.getLoadingLayout(this.fragment).addView(h5LoadingView);
                ClassifyItemFragment.getLoadingLayout(this.fragment).setVisibility(View.VISIBLE);
                h5LoadingView.startLoadingShort(new LoadingAnimationEndCallback(this));
            }
        }
    }
}
