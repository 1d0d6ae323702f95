/*
 * Handles a tap on a recommended circle by opening the circle page through the shelf manager's
 * router, using a URL built from the bound circle's id. It then sends a click event carrying that
 * id and notifies the owning adapter's item listener, if one is set.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchRecommendCircleBean;

import app.account.ServiceRegistry;

/**
 * 推荐圈子点击监听
 */
public class CircleClickListener implements View.OnClickListener {

    private final SearchRecommendCircleBean.DataBean.CircleListBean bean;
    private final RecommendCircleAdapter adapter;

    public CircleClickListener(RecommendCircleAdapter adapter, SearchRecommendCircleBean.DataBean.CircleListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String url = "bdchengpian://chengpian/operation?" +
                "type=182&circleId=" + bean.circleId + "&from=search-middlepage";
        // The view's context is cast to Activity, so this listener only works on views hosted in
        // an Activity.
        ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) v.getContext(), url);
        BdStatisticsService.getInstance().sendEvent("6895", "act_id", "6895",
                "qzid", bean.circleId);
        if (RecommendCircleAdapter.getOnItemClickListener(adapter) != null) {
            RecommendCircleAdapter.getOnItemClickListener(adapter).onItemClick();
        }
    }
}
