/*
 * Runs a download-then-install sequence together with DownloadListener2. checkAndStart uses the
 * downloading flag to block overlapping runs, checks storage and network, then calls the
 * subclass's startDownload. downloadFile starts an asynchronous request with a listener bound to
 * this object and makes sure a progress bar exists. onDownloadFinished clears the notification and
 * hands off to onInstalled. The listener reads and writes the public flag and bar directly.
 */
package com.baidu.chengpian.usercenter.plugin.model.implementation;

import android.content.Context;

import com.baidu.chengpian.base.view.widget.notifyprogressbar.BaseNotifyProgressBar;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.chengpian.usercenter.R;

import app.httpclient.HttpClientManager2;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

public abstract class PluginDownloader {

    public boolean downloading;
    public String downloadUrl;
    public BaseNotifyProgressBar progressBar;
    public String installDir;
    public String fileName;

    public PluginDownloader() {
        downloading = false;
        progressBar = null;
    }

    public abstract void createProgressBar();

    public void downloadFile(String url, String saveName, String saveDir) {
        HttpClientManager2.getInstance().getAsync(url, saveDir, saveName, false,
                new DownloadListener2(this));

        // An existing bar is reused; after onDownloadFinished nulls it, the next call creates a
        // fresh one.
        if (progressBar == null) {
            createProgressBar();
        }
    }

    public void checkAndStart() {
        if (downloading) {
            return;
        }
        // The flag is set before any check so that a repeat call returns at once, and each failing
        // check resets it so the user can retry.
        downloading = true;
        if (!StorageUtils2.isSdCardAvailable()) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), R.string.plugin_error_sdcard);
            downloading = false;
            return;
        }

        final Context ct = ProtocolManager.getInstance().getHostProvider().getContext().getApplicationContext();

        if (!NetworkUtils2.isNetworkAvailable(ct)) {
            WenkuToast.showShort(ct, com.baidu.chengpian.uniformcomponent.R.string.network_not_available);
            downloading = false;
            return;
        }
        int type = NetworkUtils2.getConnectionType(ct);
        // warn when the download would run over a mobile connection
        if (type == 2 || type == 1) {
            // This is only a warning: the download still starts.
            WenkuToast.showShort(ct, com.baidu.chengpian.uniformcomponent.R.string.pc_import_net2mobile);
        }
        startDownload();
    }

    public abstract void startDownload();

    public abstract void onInstalled(String path);

    public void onDownloadFinished(String path) {
        downloading = false;
        if (progressBar != null) {
            progressBar.cancelNotify();
        }
        // Nulling the bar makes the next downloadFile call createProgressBar again.
        progressBar = null;
        // Called last, after state is reset, so the subclass sees downloading already false.
        onInstalled(path);
    }
}
