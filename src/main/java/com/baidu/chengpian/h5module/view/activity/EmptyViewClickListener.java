/*
 * Handles taps on the empty view of two screens: each constructor binds one activity and leaves
 * the other field null, and onClick picks a path by which field is set. For the classify screen it
 * re-requests categories or plate data through the presenter when the network is up. For
 * OnlineH5Activity it reloads the search page when online, or plays a short loading animation when
 * offline.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;

/**
 * ClassifyH5Activity空白View的点击监听
 */
public class EmptyViewClickListener implements View.OnClickListener {

    private final ClassifyH5Activity classifyActivity;

    public final OnlineH5Activity activity;

    public EmptyViewClickListener(ClassifyH5Activity activity) {
        this.classifyActivity = activity;
        this.activity = null;
    }

    public EmptyViewClickListener(OnlineH5Activity activity) {
        this.activity = activity;
        this.classifyActivity = null;
    }

    @Override
    public void onClick(View v) {
        // A null classifyActivity means this instance was built for OnlineH5Activity.
        if (classifyActivity == null) {
            onOnlineClick(v);
            return;
        }
        ClassifyH5Activity activity = classifyActivity;
        // Offline taps on the classify screen do nothing and leave the empty view shown; only
        // classify and plate pages are reloaded here.
        if (v.getId() == R.id.activity_online_h5_empty_view && NetworkUtils2.isNetworkAvailable(activity)) {
            // 网络可用时点击空白页重新加载数据
            if (ClassifyH5Activity.CLASSIFY_PAGE.equals(ClassifyH5Activity.getPageType(activity))) {
                LogUtils2.d("分类聚合", "--------------------二级分类---网络错误点击");
                ClassifyH5Activity.getPresenter(activity).loadCategories(null, ClassifyH5Activity.getParentId(activity));
            } else if (ClassifyH5Activity.PLATE_PAGE.equals(ClassifyH5Activity.getPageType(activity))) {
                LogUtils2.d("分类聚合", "--------------------聚合模板---网络错误点击");
                ClassifyH5Activity.getPresenter(activity).loadPlate(ClassifyH5Activity.getPlateCid(activity),
                        ClassifyH5Activity.getPlateType(activity));
            }
        }
    }

    private void onOnlineClick(View view) {
        if (view.getId() == R.id.activity_online_h5_empty_view) {
            if (NetworkUtils2.isNetworkAvailable(this.activity)) {
                this.activity.viewInitHelper.fetchFromServer();
                OnlineH5Activity.callRetryStatistic(this.activity);
                // The URL starts from the filter's current index. Sort-search mode rebuilds it
                // with index 0, and only outside that mode does an active VIP filter append
                // "&wl=3".
                String url = OnlineH5Activity.getSearchUrl(this.activity, this.activity.filterHead.getmOdIndex(), false);
                if (WKConfig.getInstance().isSearchWithSort()) {
                    url = OnlineH5Activity.getSearchUrl(this.activity, 0, false);
                } else if (this.activity.filterHead.isVipFilter()) {
                    url = new StringBuilder(String.valueOf(url)).append("&wl=3").toString();
                }
                // The start time is recorded right before the resolved URL is loaded and
                // HtmlLoadManager is told which header type is loading.
                OnlineH5Activity.setSearchStartTime(this.activity, System.currentTimeMillis());
                OnlineH5Activity.callLoadUrl(this.activity, HttpClientManager2.getInstance().resolveUrl(url));
                HtmlLoadManager.getInstance().startLoadPage(this.activity.mHeaderType);
            } else {
                // Offline: hides the empty view and replaces whatever loadingLayout held with a
                // fresh loading view. Its short animation reports its end to a
                // LoadingAnimationEndListener that wraps this listener.
                this.activity.emptyView.setVisibility(View.GONE);
                H5LoadingView mLoadingView = new H5LoadingView(this.activity);
                this.activity.loadingLayout.removeAllViews();
                this.activity.loadingLayout.addView(mLoadingView);
                this.activity.loadingLayout.setVisibility(View.VISIBLE);
                mLoadingView.startLoadingShort(new LoadingAnimationEndListener(this));
            }
        }
    }
}
