/*
 * Download listener that passes every argument of each download request, from URL through content
 * length, unchanged to ExternalLinkActivity.openUrlFrom along with the captured activity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.webkit.DownloadListener;

/** 跳转外链的下载监听 */
public final class ExternalLinkDownloadListener implements DownloadListener {

    private final ExternalLinkActivity activity;

    public ExternalLinkDownloadListener(ExternalLinkActivity externalLinkActivity) {
        activity = externalLinkActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        ExternalLinkActivity.openUrlFrom(activity, url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
