package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;

public class EmptyViewClickListener implements View.OnClickListener {
    public final OnlineH5Activity activity;

    public EmptyViewClickListener(OnlineH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_online_h5_empty_view) {
            if (NetworkUtils2.isNetworkAvailable(this.activity)) {
                OnlineH5Activity.getViewInitHelper(this.activity).reset();
                OnlineH5Activity.callRetryStatistic(this.activity);
                String url = OnlineH5Activity.getSearchUrl(this.activity, OnlineH5Activity.getFilterHead(this.activity).getmOdIndex(), false);
                if (WKConfig.getInstance().isSearchWithSort()) {
                    url = OnlineH5Activity.getSearchUrl(this.activity, 0, false);
                } else if (OnlineH5Activity.getFilterHead(this.activity).isVipFilter()) {
                    url = new StringBuilder(String.valueOf(url)).append("&wl=3").toString();
                }
                OnlineH5Activity.setSearchStartTime(this.activity, System.currentTimeMillis());
                OnlineH5Activity.callLoadUrl(this.activity, HttpClientManager2.getInstance().resolveUrl(url));
                HtmlLoadManager.getInstance().startLoadPage(this.activity.mHeaderType);
            } else {
                OnlineH5Activity.getEmptyView(this.activity).setVisibility(View.GONE);
                H5LoadingView mLoadingView = new H5LoadingView(this.activity);
                OnlineH5Activity.getLoadingLayout(this.activity).removeAllViews();
                OnlineH5Activity.getLoadingLayout(this.activity).addView(mLoadingView);
                OnlineH5Activity.getLoadingLayout(this.activity).setVisibility(View.VISIBLE);
                mLoadingView.startLoadingShort(new LoadingAnimationEndListener(this));
            }
        }
    }
}
