/*
 * Queued by downloadDoc through TaskExecutor2; it reports status 1, then starts an asynchronous
 * download of url into dir under fileName. The result arrives in a DocDownloadCallback that holds
 * this task and reads its activity, command and share flag. Only an exception thrown while
 * starting the request is reported here, as status 3.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

import app.httpclient.HttpClientManager2;

public class DocDownloadTask implements Runnable {
    public final AigcReaderActivity activity;
    public final H5RequestCommand command;
    public final String url;
    public final String dir;
    public final String fileName;
    public final boolean share;

    public DocDownloadTask(AigcReaderActivity activity, H5RequestCommand command, String url, String dir, String fileName, boolean share) {
        this.activity = activity;
        this.command = command;
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.share = share;
    }

    @Override
    public void run() {
        try {
            activity.sendStatusCallback(this.command,1);
            HttpClientManager2.getInstance().getAsync(this.url,
                    this.dir, this.fileName, false, new DocDownloadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.sendStatusCallback(this.command,3);
        }
    }
}
