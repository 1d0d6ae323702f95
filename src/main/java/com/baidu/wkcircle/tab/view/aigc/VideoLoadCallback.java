/*
 * Finishes the float view's video download by looking up the downloaded file and passing its local
 * path to the view for playback.
 */
package com.baidu.wkcircle.tab.view.aigc;

import http.HttpCallback;

import services.ServiceLocator;

public class VideoLoadCallback extends HttpCallback {

    private final WkCircleAigcFloatView floatView;

    private final String url;

    public VideoLoadCallback(WkCircleAigcFloatView floatView, String url) {
        this.floatView = floatView;
        this.url = url;
    }

    @Override
    public void onSuccess(String path) {
        // The path argument is not used; the local path is looked up again by the URL the download
        // was started with.
        String filePath = ServiceLocator.getInstance().getDownloader().getLocalPath(floatView.getContext(), url);
        WkCircleAigcFloatView.playVideoFile(floatView, filePath);
    }

}
