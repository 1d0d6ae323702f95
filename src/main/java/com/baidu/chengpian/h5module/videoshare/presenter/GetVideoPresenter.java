/*
 * Starts a GET request for a video's current address and hands the outcome to a GetVideoListener
 * through GetVideoResponseCallback.
 */
package com.baidu.chengpian.h5module.videoshare.presenter;

import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;

import mivovia.api.VideoApi;

import app.httpclient.HttpClientManager2;

public class GetVideoPresenter {

    public interface GetVideoListener {
        /**
         * result is true only with non-null data; index is whatever fetchVideo received, so one
         * listener can tell several requests apart.
         */
        void onResult(boolean result, GetVideoEntity.DataBean data, int index);
    }

    /**
     * @param docId    视频的docId
     * @param listener GetVideoListener 回调
     * @param index    回调时原样返回
     */
    public void fetchVideo(String docId, GetVideoListener listener, int index) {
        VideoApi videoApi = new VideoApi();
        HttpClientManager2.getInstance().getWithParams(
                videoApi.getVideoUrl(),
                videoApi.buildParams(docId),
                new GetVideoResponseCallback(this, docId, listener, index));
    }
}
