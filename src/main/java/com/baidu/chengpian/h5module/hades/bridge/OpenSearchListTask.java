/*
 * Opens a native search from page parameters, using the BasisView target as the Context. It picks
 * a plain result screen when there is no od value, or a search that carries od otherwise. Any
 * exception is logged rather than thrown.
 */
package com.baidu.chengpian.h5module.hades.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.account.ServiceRegistry;

import service.web.panel.BasisView;

class OpenSearchListTask implements Runnable {

    private final BasisView basisView;
    private final JSONObject params;

    OpenSearchListTask(BasisView basisView, JSONObject params) {
        this.basisView = basisView;
        this.params = params;
    }

    @Override
    public void run() {
        // show search list
        try {
            // Nothing opens unless the target is a Context, since both search calls need one.
            if (basisView != null && basisView.getTarget() instanceof Context) {

                String searchWord = WenkuBridge.readValue(params, "searchWord");
                String od = WenkuBridge.readValue(params, "od");

                // An empty or missing searchWord skips the search entirely.
                if (!TextUtils.isEmpty(searchWord)) {
                    // With no od, openSearchResult gets a null third argument; otherwise
                    // startSearch gets od and the fixed "1".
                    if (TextUtils.isEmpty(od))
                        ServiceRegistry.getInstance().getSettingsManager().openSearchResult((Context) basisView.getTarget(), searchWord, null);
                    else
                        ServiceRegistry.getInstance().getSettingsManager().startSearch((Context) basisView.getTarget(), searchWord, od, "1");
                }
            }
        } catch (Exception e) {
            LogUtils2.error("openSearchList error:" + e.getMessage());
        }
    }
}
