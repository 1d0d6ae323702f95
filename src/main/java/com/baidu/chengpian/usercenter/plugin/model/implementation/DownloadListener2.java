/*
 * Relays events from an asynchronous download back to the PluginDownloader it was built with. On
 * success it hands the saved path to onDownloadFinished. On failure it clears the downloader's
 * busy flag and posts a "download failed" notification. On progress it posts a percent update only
 * when the whole-number percent changes. It reads the downloader's progressBar on every event, so
 * it shows no notification when the downloader has no bar.
 */
package com.baidu.chengpian.usercenter.plugin.model.implementation;

import android.app.PendingIntent;
import android.content.Context;

import com.baidu.chengpian.base.view.widget.notifyprogressbar.NotifyEntity;
import com.baidu.chengpian.uniformcomponent.R;

import app.download.BaseCallback2;

import stats2.ProtocolManager;

public class DownloadListener2 extends BaseCallback2 {

    public final PluginDownloader downloader;
    /**
     * Holds the last percent seen. Because it starts at 0, a first progress event at 0% posts
     * nothing.
     */
    public int lastPercent = 0;

    public DownloadListener2(PluginDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onSuccess(String path) {
        downloader.onDownloadFinished(path);
    }

    @Override
    public void onFailure(int code, String error) {
        // Clearing the flag lets a later checkAndStart begin a new attempt, because that method
        // returns early while the flag is true.
        downloader.downloading = false;
        if (downloader.progressBar != null) {
            final Context ct = ProtocolManager.getInstance().getHostProvider().getContext();
            if (ct != null) {
                NotifyEntity entity = new NotifyEntity(R.drawable.ic_plugin_wps_download, ct.getString(R.string
                        .baidu_wenku), ct.getString(R.string.status_download_failed));
                PendingIntent pendingIntent = PendingIntent.getActivity(ct, 0, ProtocolManager.getInstance()
                        .getHostProvider().getLaunchIntent(ct), 0);
                downloader.progressBar.sendNotify(1002, entity, pendingIntent);
            }
        }
    }

    @Override
    public void onProgress(long progress, long total) {

        final Context ct = ProtocolManager.getInstance().getHostProvider().getContext();
        if (downloader.progressBar != null && ct != null) {
            // The division is done in double before truncating, so progress 512 of total 2048
            // gives 0.25 * 100 = 25.
            int percent = (int) (progress * 1.0 / total * 100);
            // Posting only on change limits notifications to about one per percent, rather than
            // one per progress callback.
            if (lastPercent != percent) {
                NotifyEntity entity = new NotifyEntity(R.drawable.ic_plugin_wps_download, ct.getString(com.baidu.chengpian.usercenter.R.string.plugin_poi),
                        ct.getString(com.baidu.chengpian.usercenter.R.string.plugin_downloading_poi));
                PendingIntent pendingIntent = PendingIntent.getActivity(ct, 0, ProtocolManager.getInstance()
                        .getHostProvider().getLaunchIntent(ct), 0);
                downloader.progressBar.sendProgressNotify(percent, entity, pendingIntent);
            }

            // This is only reached when both the bar and the context exist, so events skipped for
            // lack of either leave lastPercent unchanged.
            lastPercent = percent;
        }
    }

}
