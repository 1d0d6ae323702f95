/*
 * Sends one GET with the URL and common parameters of a fresh MiniVipListRequest. A MinVipCallback
 * parses the reply and reports to the given callback.
 */
package com.baidu.chengpian.base.model;

import app.httpclient.HttpClientManager2;
import app.request.naapi.MiniVipListRequest;
import stats2.ResultCallback;

public class MinVipLoader {

    public void loadMinVip(final ResultCallback callback) {
        MiniVipListRequest miniVipListRequest = new MiniVipListRequest();
        HttpClientManager2.getInstance().getWithParams(miniVipListRequest.getMiniVipUrl(),
                miniVipListRequest.getCommonParams(), new MinVipCallback(this, callback));
    }
}
