/*
 * Keeps one download task per APK url and runs each on a background executor, reporting progress,
 * success or failure to a replaceable listener. download creates the url map on first use, reuses
 * an existing task or registers and schedules a new one, and the task's callbacks later install
 * the finished file and drop the url from the map. The map and the listeners are shared between
 * callers and the download callbacks, so detachListener or a new download call changes who hears
 * the next event.
 */
package com.baidu.chengpian.h5module.view.ad;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import app.download.BaseCallback2;
import component.toolkit.utils.sdcard.SDCardUtils;
import app.util5.TaskExecutor2;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AdDownLoadManager {

    /**
     * Computed once when the class is initialised; the trailing separator lets run pass a bare
     * file name next to this folder.
     */
    public static final String downloadRoot =
            SDCardUtils.getSDRootPath() + File.separator + "BaiduChengpian" + File.separator + "app" + File.separator;

    public Map<String, DownloadTask> tasks;

    public AdDownLoadManager() {

    }


    public static String getDownloadRoot() {
        return downloadRoot;
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialised, so getInstance always returns this same
         * object, though the public constructor can still make others.
         */
        public static AdDownLoadManager instance = new AdDownLoadManager();

        public static AdDownLoadManager getInstance() {
            return instance;
        }
    }

    public static AdDownLoadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Calling again with a url that is still in the map only swaps the listener: no second
     * download starts and the new progressStep is ignored. Empty or null urls are dropped
     * silently.
     */
    public void download(String url, int progressStep, OnDownLoadAdListener listener) {
        if (TextUtils.isEmpty(url)) return;

        if (tasks == null) this.tasks = new HashMap<>();

        DownloadTask exist = tasks.get(url);
        if (exist != null) { //已发起过下载请求，替换为新的监听
            exist.setListener(listener);
        } else {
            exist = new DownloadTask(url, progressStep);
            exist.setListener(listener);
            tasks.put(url, exist);
            // The task goes into the map before it is scheduled, so a repeat call made while it
            // runs finds it and does not start another.
            exist.schedule();
        }
    }


    /**
     * 使用宿主提供的context安装已下载的apk，文件不存在时忽略
     */
    public final void installApk(String path) {
        Context context = ProtocolManager.getInstance().getHostProvider().getContext();
        if (!TextUtils.isEmpty(path) && context != null) {
            File apkFile = new File(path);
            if (apkFile.exists()) {
                ApkInstallHelper.installApk(context, path);
            }
        }
    }

    public final void removeTask(String url) {
        tasks.remove(url);
    }

    /**
     * Only removes the listener; the download keeps running, and its later callbacks find a null
     * listener and skip notifying.
     */
    public void detachListener(String url) {
        if (tasks != null) {
            DownloadTask task = tasks.get(url);
            if (task != null)
                task.clearListener();
        }
    }

    public interface OnDownLoadAdListener {
        void onProgress(int currentPercent);

        void onSuccess(String path);

        void onFailure();
    }

    public class DownloadTask implements Runnable {
        public String url;
        public int priority;
        public OnDownLoadAdListener listener;

        public DownloadTask(String url, int priority) {
            this.url = url;
            this.priority = priority;
        }

        public void setListener(OnDownLoadAdListener listener) {
            this.listener = listener;
        }

        public void clearListener() {
            this.listener = null;
        }

        /**
         * 提交异步执行，开始下载
         */
        public void schedule() {
            TaskExecutor2.execute(this);
        }

        @Override
        public void run() {
            // Takes the text after the last slash, so a url ending in /game saves as game.apk,
            // while one ending in /game.apk keeps that name.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (!fileName.endsWith(".apk")) fileName += ".apk";

            HttpClientManager2.getInstance().getAsyncWithSign(this,
                    url, getDownloadRoot(), fileName, false, new BaseCallback2() {
                        @Override
                        public void onSuccess(String filepath) {
                            // Listener is read when the event fires, so whichever listener was set
                            // last is told. Install runs after the listener, and removal comes
                            // last so the same url can be downloaded again afterwards.
                            if (listener != null) listener.onSuccess(filepath);
                            installApk(filepath);
                            removeTask(url);
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg, String path) {
                            if (listener != null) listener.onFailure();
                            removeTask(url);
                        }

                        @Override
                        public void onProgress(long current, long total) {
                            // Computed in double before truncating, e.g. 512 of 2048 bytes gives
                            // 25; a zero total therefore does not throw.
                            int percent = (int) (current * 100.0 / total);
                            if (listener != null) listener.onProgress(percent);
                        }
                    });
        }
    }
}
