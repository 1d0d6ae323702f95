/*
 * When run, opens the search result screen for the searchWord parameter on the BasisView target,
 * passing null as the third argument.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import app.account.ServiceRegistry;

import service.web.panel.BasisView;

class SearchTask implements Runnable{
    private final JSONObject params;
    private final BasisView basisView;

    SearchTask(JSONObject params, BasisView basisView) {
        this.params = params;
        this.basisView = basisView;
    }

    @Override
    public void run() {
        // Any Exception, including a target that is not a Context, is caught and only has its
        // stack trace printed, so callers do not see it.
        try {
            String searchWord = WenkuBridge.readValue(params, "searchWord");
            // An empty or missing search word opens nothing.
            if (!TextUtils.isEmpty(searchWord)) {
                ServiceRegistry.getInstance().getSettingsManager()
                        .openSearchResult((Context) basisView.getTarget(), searchWord, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
