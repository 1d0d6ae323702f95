/*
 * Runnable queued by BaseApiImpl for each intercepted image request. It asks HttpClientManager2 to
 * fetch the URI asynchronously into the H5 image cache folder, under the MD5-based file name it
 * was given.
 */
package com.baidu.chengpian.service;

import android.net.Uri;

import app.httpclient.HttpClientManager2;

public class ImageDownloadTask implements Runnable {
    public final BaseApiImpl owner;
    public final Uri uri;
    public final String imagePath;

    public ImageDownloadTask(BaseApiImpl owner, Uri uri, String imagePath) {
        this.owner = owner;
        this.uri = uri;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        HttpClientManager2.getInstance().getAsync(uri.toString(), BaseApiImpl.getH5DataCacheFolder(), imagePath, false, new ImageDownloadCallback(ImageDownloadTask.this));
    }
}
