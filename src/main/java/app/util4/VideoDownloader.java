/*
 * Drives a single video download and copies the result into the device gallery, keeping its state
 * in static fields. downloadTempVideo sets the shared downloading flag and starts an async HTTP
 * download tagged VideoDownload into saveDir under a fixed name. SaveResultCallback then calls
 * saveVideo, which uses saveLegacy below Android Q and saveWithMediaStore from Q on, and stores
 * the gallery location in savedUri for the success event. downloadOrDelay and
 * cancelPendingDownload read the flag to cancel the tagged request and, after a delay, either
 * retry or only clear the flag. startDownloadService and cancelDownload instead send intents to
 * WKVideoService.
 */
package app.util4;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.baidu.chengpian.h5module.videoshare.view.service.WKVideoService;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.httpclient.HttpClientManager2;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * 视频下载工具类
 * 功能说明: 用于管理视频文件的下载、存储和相册管理。
 * 主要功能：
 * 1. 视频文件下载管理
 * 2. 视频存储到相册
 * 3. 支持Android 10及以上版本的存储处理
 * 4. 下载状态通知
 */
public class VideoDownloader {

    /** 视频存储目录 */
    public static final String saveDir = ReaderSettings.appDir + File.separator + "video";
    /**
     * 下载状态标记，下载进行中时为 true
     */
    public static boolean downloading = false;
    /** 已保存文件的URI */
    public static String savedUri = "";

    /**
     * 公开方法：开始下载视频
     */
    public static void downloadVideo(String videoUrl, String docId){
        // Starts the HTTP download directly, without the cancel-and-delay check that
        // downloadOrDelay does.
        downloadTempVideo(videoUrl,docId);
    }
    public static void handleUri(String docId ,Uri uri) {
        onUri(docId,uri);
    }

    /**
     * 获取已保存视频的URI
     */
    public static String getSavedUri() {
        // Returns the value left by the most recent successful save; saveWithMediaStore sets it to
        // an empty string if MediaStore returned no row.
        return savedUri;
    }

    /**
     * 下载任务入口
     */
    public static void enqueueDownload(String title, String tempFilePath) {
        // Reached from DownloadRunnable after its delay; it queues the task without checking
        // downloading again.
        postDownloadTask(title, tempFilePath);
    }

    /**
     * 保存视频到相册的入口
     */
    public static boolean saveToGallery(Context context, String tempFilePath, String docId) {
        return saveVideo(context, tempFilePath, docId);
    }

    /**
     * 发送取消下载请求
     */
    public static void cancelDownload(String docId, String videoUrl) {
        // Builds the cancel intent for WKVideoService from the host app context; it does not touch
        // the downloading flag or the VideoDownload tag.
        Intent intent = new Intent(ProtocolManager.getInstance().getHostProvider().getAppContext(), WKVideoService.class);
        intent.setAction("ACTION_STORY_MEDIA_CANCEL_DOWNLOAD_VIDEO");
        intent.putExtra("TAG_DOCID", docId);
        intent.putExtra("TAG_DOWNLOAD_URL", videoUrl);
        ProtocolManager.getInstance().getHostProvider().getAppContext().startService(intent);
    }

    /**
     * 取消进行中的下载任务
     */
    public static void cancelPendingDownload(String docId, String videoUrl) {
        // This does nothing unless a download is marked active.
        if (downloading) {
            HttpClientManager2.getInstance().cancelByTag("VideoDownload");
            // The flag is cleared 500 ms later by ResetFlagRunnable, not at once.
            TaskExecutor2.executeDelayed(new ResetFlagRunnable(), 500L);
        }
    }

    /**
     * 视频保存到相册
     */
    public static boolean saveVideo(Context context, String tempFilePath, String docId) {
        LogUtils2.log("下载任务线程-------7" + Thread.currentThread());
        // 根据 Android 版本选择保存方式
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below API 29 the file is copied by path into DCIM/Camera; from API 29 on it goes
            // through MediaStore.
            return saveLegacy(context, tempFilePath, docId);
        } else {
            // 使用 MediaStore 保存
            return saveWithMediaStore(context, tempFilePath, docId);
        }
    }

    /**
     * 使用 MediaStore API 保存视频
     */
    public static boolean saveWithMediaStore(Context context, String tempFilePath, String docId) {
        LogUtils2.log("下载任务线程-------8" + Thread.currentThread());
        try {
            ContentResolver resolver = context.getContentResolver();
            File tempFile = new File(tempFilePath);

            // 配置媒体信息
            long currentTime = System.currentTimeMillis();
            ContentValues values = buildMediaValues(context,tempFile, currentTime,docId);

            // insert creates the gallery row described by buildMediaValues; on Q and later
            // RELATIVE_PATH places it under DCIM.
            Uri videoUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // The bytes are copied and the temp file is deleted only when the app also targets Q
            // or later; otherwise this call writes nothing.
            copyToUri(context,resolver, tempFile, videoUri);

            // 更新媒体信息状态
            values.clear();
            // Clearing IS_PENDING after the copy marks the entry as complete in MediaStore.
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(videoUri, values, null, null);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", videoUri);
            context.sendBroadcast(intent);
            if(videoUri !=null){
                savedUri = videoUri.toString();
            }else{
                savedUri = "";
            }

            return true;
        } catch (Exception e) {
            // Any exception makes this return false, which notifySaveResult reports as 保存相册失败.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 处理旧版本Android的文件保存
     */
    public static boolean saveLegacy(Context context, String tempFilePath, String docId) {
        File source = new File(tempFilePath);
        File target;
        boolean fileCreated = true;
        try {
            // The target folder is DCIM/Camera in public external storage.
            File targetDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera");

            // 确保目标目录存在
            if (!targetDir.exists()) {
                // The result of mkdirs is ignored; if the folder is still missing, createNewFile
                // throws and the method returns false.
                targetDir.mkdirs();
            }

            // 创建目标文件
            target = new File(targetDir, buildFileName(docId,System.currentTimeMillis()));
            if (!target.exists()) {
                // createNewFile returning false is caught by the fileCreated check below and ends
                // the save with false.
                fileCreated = target.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (!fileCreated) {
            return false;
        }

        // 文件复制操作
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(target);
            bos = new BufferedOutputStream(fos);
            // The copy uses a 1 KB buffer and stops as soon as read returns no bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
            }
            // 通知媒体库更新
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{"video/*"}, new MediaScanListener());
            String text = target.getAbsolutePath();
            if (TextUtils.isEmpty(text)){
                savedUri = "";
            }else{
                savedUri = text.startsWith("file://") ? text : "file://" + text;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fis != null) fis.close();
                // Closing bos flushes its buffer into fos and closes fos with it.
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public static String buildFileName(String docId, long timestampMillis) {
        // Both TITLE and DISPLAY_NAME use this name, so they are identical for one save.
        return "chengpian_" + docId + "_" + timestampMillis + ".mp4";
    }

    /**
     * The same timestamp fills DATE_TAKEN, DATE_MODIFIED and DATE_ADDED, and SIZE is the temp
     * file's current length.
     */
    public static ContentValues buildMediaValues(Context context,File sourceFile, long timestampMillis,String docId) {
        ContentValues values = new ContentValues();
        // 适配 Android Q 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH is only set from API 29 on.
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        }
        values.put(MediaStore.Video.Media.TITLE, buildFileName(docId,timestampMillis));
        values.put(MediaStore.Video.Media.DISPLAY_NAME, buildFileName(docId,timestampMillis));
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, timestampMillis);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, timestampMillis);
        values.put(MediaStore.Video.Media.DATE_ADDED, timestampMillis);
        values.put(MediaStore.Video.Media.SIZE, sourceFile.length());
        return values;
    }

    /**
     * Copying happens only if both the device and the app's target SDK are Q or later; otherwise
     * the method returns without writing or deleting.
     */
    public static void copyToUri(Context context, ContentResolver resolver, File sourceFile, Uri videoUri) throws IOException {
        // 适配 Android Q 及以上，且目标版本也为 Q 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream outputStream = resolver.openOutputStream(videoUri);
            // Files.copy streams the whole temp file into the MediaStore entry before the stream
            // is closed.
            Files.copy(sourceFile.toPath(), outputStream);
            outputStream.close();
            // 删除源文件
            sourceFile.delete();
        }
    }

    /**
     * 启动视频下载服务
     */
    public static void startDownloadService(String docId, String videoUrl) {
        // Builds the download intent from the host app context, passing docId as TAG_DOCID and the
        // URL as TAG_DOWNLOAD_URL.
        Intent intent = new Intent(ProtocolManager.getInstance().getHostProvider().getAppContext(), WKVideoService.class);
        intent.setAction("ACTION_STORY_MEDIA_DOWNLOAD_VIDEO");
        intent.putExtra("TAG_DOCID", docId);
        intent.putExtra("TAG_DOWNLOAD_URL", videoUrl);
        ProtocolManager.getInstance().getHostProvider().getAppContext().startService(intent);
    }

    /**
     * 发布下载任务
     */
    public static void postDownloadTask(String title, String tempFilePath) {
        LogUtils2.log("下载任务线程-------4" + Thread.currentThread());
        // The path argument goes to ScanRunnable first and the title second; from downloadOrDelay
        // the path is actually the video URL.
        TaskExecutor2.execute(new ScanRunnable(tempFilePath, title));
    }

    /**
     * 开始或延迟下载
     */
    public static void downloadOrDelay(String title, String videoUrl) {
        LogUtils2.log("下载任务线程-------1" + Thread.currentThread());
        // If a download is active, its request is cancelled by tag and the same request is retried
        // through DownloadRunnable after 1000 ms; otherwise it is posted at once.
        if (downloading) {
            HttpClientManager2.getInstance().cancelByTag("VideoDownload");
            TaskExecutor2.executeDelayed(new DownloadRunnable(title, videoUrl), 1000L);
        } else {
            postDownloadTask(title, videoUrl);
            LogUtils2.log("下载任务线程-------2" + Thread.currentThread());
        }
    }

    public static void onUri(String docId, Uri uri) {
    }

    public static void downloadTempVideo(String videoUrl, String docId) {
        // The flag is set before the request starts, so downloadOrDelay and cancelPendingDownload
        // see the download as active right away.
        downloading = true;
        LogUtils2.log("下载任务线程-------5" + Thread.currentThread());
        // Every download uses the same file name in saveDir, so each one overwrites the previous
        // temp file.
        String fileName = "temp_story_media.mp4";
        // The VideoDownload tag is what cancelByTag uses in downloadOrDelay and
        // cancelPendingDownload.
        HttpClientManager2.getInstance().downloadAsync("VideoDownload", videoUrl, saveDir, fileName, false, new SaveResultCallback(docId));
    }

}
