package com.baidu.chengpian.h5module.view.activity;

import api.docs.LibraryDocListRequest;
import app.httpclient.HttpClientManager2;

/**
 * Requests the signed-in user's library documents; DocListCallback shows or hides the panel.
 */
public class CloseViewTask implements Runnable {
    public final OnlineH5Activity owner;

    public CloseViewTask(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    @Override
    public void run() {
        LibraryDocListRequest request = new LibraryDocListRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(1, 1),
                new DocListCallback(this.owner));
    }
}
