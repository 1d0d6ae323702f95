/*
 * Handles started commands for video sharing: onStartCommand reads the intent action and passes
 * the TAG_DOCID and TAG_DOWNLOAD_URL string extras to VideoDownloader to download or cancel, or
 * the doc id alone to VideoPollManager to start polling. Binding is not offered, and every command
 * returns START_NOT_STICKY, so the system does not restart the service to redeliver commands after
 * the process is killed.
 */
package com.baidu.chengpian.h5module.videoshare.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.util4.VideoDownloader;
import app.util4.VideoPollManager;

public class WKVideoService extends Service {

    public WKVideoService() {
        super();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means callers can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // A switch on a null String throws NullPointerException, so intents without an action are
        // ignored.
        if (intent != null && intent.getAction() != null) {
            String intentActon = intent.getAction();
            switch (intentActon) {
                // 下载视频
                case "ACTION_STORY_MEDIA_DOWNLOAD_VIDEO":
                    VideoDownloader.downloadOrDelay(intent.getStringExtra("TAG_DOCID"), intent.getStringExtra("TAG_DOWNLOAD_URL"));
                    break;
                // 取消下载视频
                case "ACTION_STORY_MEDIA_CANCEL_DOWNLOAD_VIDEO":
                    VideoDownloader.cancelPendingDownload(intent.getStringExtra("TAG_DOCID"), intent.getStringExtra("TAG_DOWNLOAD_URL"));
                    break;
                // 生成视频
                case "ACTION_STORY_MEDIA_GEN_VIDEO":
                    VideoPollManager.startPolling(intent.getStringExtra("TAG_DOCID"));
                    break;
                default:
                    break;
            }
        }

        return START_NOT_STICKY;
    }

}
