/*
 * Starts the order-list request: a GET to the URL from NaApiUrl with its common parameters, whose
 * result reaches callback through OrderResponseCallback.
 */
package com.baidu.chengpian.usercenter.wkb.model;

import app.api.NaApiUrl;

import stats2.ResultCallback;

import app.httpclient.HttpClientManager2;

/**
 * Description:  Wkb 订单数据请求
 */
public class OrderRepository {

    public void loadOrders(ResultCallback callback) {
        NaApiUrl naApiUrl = new NaApiUrl();
        HttpClientManager2.getInstance().getWithParams(naApiUrl.getUrl(), naApiUrl.getCommonParams(), new OrderResponseCallback(this, callback));

    }

}
