/*
 * Reads picture-book tab names from a scene config response. It extracts the
 * CPNaPicturesToVideoConfig scene data, parses it as JSON and converts homePage.tabList to a
 * string list for onTabsLoaded. Transport failures and any parsing exception go to
 * listener.onError.
 */
package com.baidu.chengpian.h5module.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import java.util.List;

public class PicBookConfigCallback extends StatusCallback {
    private final PicBookCreationPresenter presenter;
    private final PicBookCreationPresenter.OnFetchListener listener;

    public PicBookConfigCallback(PicBookCreationPresenter presenter, PicBookCreationPresenter.OnFetchListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onFailure(int httpCode, String errorResponse) {
        super.onFailure(httpCode, errorResponse);
        // listener is dereferenced without a null check, so callers must pass a non-null one.
        listener.onError(errorResponse);
    }

    @Override
    public void onSuccess(int httpCode, String response) {
        // httpCode is not checked here, so any success callback is parsed.
        try {
            String sceneData = SceneDataParser.extractSceneData(response, "CPNaPicturesToVideoConfig");
            JSONObject json = JSON.parseObject(sceneData, JSONObject.class);
            // If homePage or tabList is missing, a getter returns null and the next call throws,
            // which the catch reports as a parse failure.
            List<String> tabList = json.getJSONObject("homePage").getJSONArray("tabList").toJavaList(String.class);
            listener.onTabsLoaded(tabList);
        } catch (Exception e) {
            listener.onError("JSON解析失败");
        }
    }
}
