/*
 * Requests share copy for a video, choosing the endpoint by specialChannel and sending the docId
 * and share URL as parameters; ShareTextResponseCallback delivers the result to the listener.
 */
package com.baidu.chengpian.h5module.videoshare.presenter;

import com.baidu.chengpian.h5module.videoshare.bean.ShareTextEntity;

import mivovia.api.ShareApi;

import app.httpclient.HttpClientManager2;

/**
 * 获取视频的分享文案
 */
public class VideoSharePresenter {


    public interface VideoShareListener {
        /**
         * data is the full parsed entity and is null whenever result is false.
         */
        void onResult(boolean result, ShareTextEntity data);
    }

    /**
     * @param listener VideoShareListener
     */
    public void fetchShareText(String docId, String shareUrl, boolean specialChannel, VideoShareListener listener) {
        ShareApi shareApi = new ShareApi();
        HttpClientManager2.getInstance().getWithParams(
                shareApi.getShareTextUrl(specialChannel),
                shareApi.buildParams(docId, shareUrl),
                new ShareTextResponseCallback(this, docId, listener));
    }
}
