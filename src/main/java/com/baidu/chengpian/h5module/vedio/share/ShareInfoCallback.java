/*
 * Handles the share-info HTTP response by parsing the JSON into StoryMediaShareEntity and passing
 * the first cover URL to ImageLoader2 with a ShareCoverCallback, which saves the image and entity
 * and answers the caller. An HTTP failure, a missing cover or a parse error goes straight to the
 * caller's onError. Each outcome is reported under event 8691.
 */
package com.baidu.chengpian.h5module.vedio.share;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;

import stats2.ResultCallback;
import app.download.StatusCallback;
import app.image.ImageLoader2;

/**
 * 异步加载分享详情数据返回类，
 * 1.cache share data
 * 2.download cover image
 */
public class ShareInfoCallback extends StatusCallback {

    public final StoryMediaShareManager manager;
    public final String docId;
    /**
     * This can be null, as share() passes it; the cover is still downloaded and cached, but no one
     * is notified.
     */
    public final ResultCallback callback;

    public ShareInfoCallback(StoryMediaShareManager manager,
                      String docId, ResultCallback callback) {
        this.manager = manager;
        this.docId = docId;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String response) {
        super.onFailure(statusCode, response);
        if (callback != null) {
            callback.onError(statusCode, response);
        }
        AnalyticsReporter.getInstance().reportAct(
                "8691", "获取画本分享链接及信息", 0L,
                String.valueOf(statusCode), response, "docId:" + docId);
    }

    @Override
    public void onSuccess(int statusCode, String content) {

        String logMsg = "docId:" + docId + "," + "response:" + content;

        try {
            StoryMediaShareEntity entity =
                    JSON.parseObject(content, StoryMediaShareEntity.class);
            // Only the first cover is used. A null entity, null data or empty cover list is
            // treated as an error, and the raw response text is passed back.
            if (entity != null && entity.data != null && entity.data.cover != null
                    && entity.data.cover.size() > 0) {
                //下载cover图
                ImageLoader2.getInstance().preloadFile(entity.data.cover.get(0),
                        new ShareCoverCallback(this, entity));
            } else if (callback != null) {
                callback.onError(statusCode, content);
            }
            // This report is sent with a null code and message whether or not a cover was found;
            // for the caller, success depends only on the later download result.
            AnalyticsReporter.getInstance().reportAct(
                    "8691", "获取画本分享链接及信息", 0L, null, null, logMsg);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(statusCode, e.getMessage());
            }
            AnalyticsReporter.getInstance().reportAct(
                    "8691", "获取画本分享链接及信息", 0L,
                    String.valueOf(statusCode), e.getMessage(), logMsg);
        }
    }
}
