/*
 * Handles a tap on a recommend or official card. It first logs statistics events chosen by the
 * adapter's type, then hands the bean's route URL to the router from ServiceLocator. One operation
 * link gets an extra fromtype parameter before routing.
 */
package com.baidu.wkcircle.message.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.message.bean.MessageListBean;

import services.ServiceLocator;

public class RouteClickListener implements View.OnClickListener {

    private final MessageListAdapter adapter;
    private final MessageListBean.DataBean.ListBean bean;

    public RouteClickListener(MessageListAdapter adapter, MessageListBean.DataBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Types other than "recommend" and "official" skip logging and only route.
        if ("recommend".equals(MessageListAdapter.getType(adapter))) {
            BdStatisticsService.getInstance().logEventWithParams("6917", "act_id", "6917", "title", bean.title);
        } else if ("official".equals(MessageListAdapter.getType(adapter))) {
            // Official cards log two events, one carrying the message type and one carrying the
            // title.
            BdStatisticsService.getInstance().logEventWithParams("7537", "act_id", "7537", "type", bean.msgType);
            BdStatisticsService.getInstance().logEventWithParams("6921", "act_id", "6921", "title", bean.title);
        }
        String url = bean.routeUrl;
        // routeUrl must be non-null, because contains throws on null. A matching URL ending in
        // "id=1" is routed as "id=1&fromtype=116".
        if (url.contains("bdchengpian://chengpian/operation?type=108&")) {
            url = bean.routeUrl + "&fromtype=116";
        }
        // The adapter's context must be an Activity for this cast to succeed.
        ServiceLocator.getInstance().getRouter().route((Activity) MessageListAdapter.getContext(adapter), url);
    }
}
