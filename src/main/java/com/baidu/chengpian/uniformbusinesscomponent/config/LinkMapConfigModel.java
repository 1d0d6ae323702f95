/*
 * Caches the link map config as a raw JSON string in shared preferences under one key, and parses
 * it on demand. getConfigFromServer sends an asynchronous POST when the network is up and, on
 * success, stores the extracted scene data. getConfig later reads that string and parses it into
 * LinkMapConfig. The two sides share only the stored string, so getConfig sees new data only after
 * a refresh callback has finished; before that it returns whatever was cached earlier, or an empty
 * config. getInstance returns one instance built by the nested holder class on first access.
 */
package com.baidu.chengpian.uniformbusinesscomponent.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.download.StatusCallback;

import app.api2.SyncRecallRequestBase;
import app.api2.SyncRecallRequest;

import app.util5.PrefsStore;

import app.httpclient.HttpClientManager2;

public class LinkMapConfigModel {

    public static class LazyHolder {
        public static final LinkMapConfigModel instance = new LinkMapConfigModel();

        private LazyHolder() {
        }
    }

    public static LinkMapConfigModel getInstance() {
        return LazyHolder.instance;
    }

    public LinkMapConfigModel() {

    }

    private String getConfigString(Context context) {
        String linkConfigStr = "";
        if (context != null) {
            // A null context yields an empty string, which getConfig treats as no stored config.
            linkConfigStr = PrefsStore.getInstance(context.getApplicationContext()).getString("pc_import_config", "");
        }
        return linkConfigStr;
    }

    private void putConfigString(Context context, String linkConfigStr) {
        if (context != null) {
            // With a null context the write is silently dropped.
            PrefsStore.getInstance(context.getApplicationContext()).saveString("pc_import_config", linkConfigStr);
        }
    }

    public LinkMapConfig getConfig(Context context) {
        LinkMapConfig linkMapConfig = null;
        try {
            String linkConfigStr = getConfigString(context);
            if (!TextUtils.isEmpty(linkConfigStr)) {
                // Malformed JSON throws here and is swallowed by the catch below, leaving
                // linkMapConfig null.
                linkMapConfig = JSON.parseObject(linkConfigStr, LinkMapConfig.class);
            }
        } catch (Throwable throwable) {
            // no need handle,and return default Config
        }
        // Callers never receive null: a missing, empty or unparsable string gives a config with an
        // empty domain list, so getDaoru falls back to its default link.
        if (linkMapConfig == null) {
            linkMapConfig = new LinkMapConfig();
        }
        return linkMapConfig;
    }

    public void getConfigFromServer(Context context) {
        if (context != null) {
            if (NetworkUtils2.isNetworkAvailable(context)) {
                // The same scene name is used below to pull this request's payload out of the
                // response.
                SyncRecallRequestBase request = new SyncRecallRequest("cpDomainNaName");
                HttpClientManager2.getInstance().postJsonString(request.getUrl(), request.getEncodedBody(),
                        new StatusCallback() {

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                // An empty response leaves the earlier cached string untouched,
                                // and so does an extraction that throws, because the store call is
                                // skipped.
                                if (!TextUtils.isEmpty(response)) {
                                    String responseString;
                                    try {
                                        responseString = SceneDataParser.extractSceneData(response, "cpDomainNaName");
                                        putConfigString(context, responseString);
                                    } catch (Throwable ex) {
                                        // no need handle
                                    }
                                }
                            }
                        });
            }
        }
    }
}
