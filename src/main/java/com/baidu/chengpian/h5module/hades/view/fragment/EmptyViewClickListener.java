/*
 * Handles taps on the fragment's empty (retry) view. With a network it records a retry event and
 * reloads the page. Without one it replaces the empty view with a short loading animation, and the
 * animation's end callback shows the empty view again.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

class EmptyViewClickListener implements View.OnClickListener {
    final HadesH5ItemFragment fragment;

    public EmptyViewClickListener(HadesH5ItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the empty view's id is handled, so this listener does nothing if it is attached to
        // any other view.
        if (v.getId() == R.id.activity_online_h5_empty_view) {
            boolean networkAvailable = NetworkUtils2.isNetworkAvailable(fragment.getActivity());
            if (networkAvailable) {
                HadesH5ItemFragment.triggerRetry(fragment);
                fragment.loadNetWorkData();
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                H5LoadingView loadingView = new H5LoadingView(fragment.getActivity());
                // Clearing the container first leaves exactly one loading view in it, even after
                // repeated offline taps.
                fragment.loadingLayout.removeAllViews();
                fragment.loadingLayout.addView(loadingView);
                fragment.loadingLayout.setVisibility(View.VISIBLE);
                loadingView.startLoadingShort(new LoadingAnimationEndCallback(this));
            }
        }
    }
}
