/*
 * Builds a Live photo from a shared video and its cover image. shareLivePhoto asks for storage
 * permission. ShareTaskListener then starts the video download, VideoDownloadCallback reads the
 * video size and fetches the cover at that size, and ImageDownloadCallback passes both saved files
 * to verifyFiles. The H5ShareBean is shared along the chain: each download writes its local path
 * into it for the later steps. activityRef must be set by shareLivePhoto before downloadShareVideo
 * runs.
 */
package com.baidu.chengpian.shareservicecomponent.h5.share;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.LivePhotoUtils;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;

import app.permission.PermissionRequest2;
import app.util5.TaskExecutor2;

import java.io.File;
import java.lang.ref.WeakReference;

import stats2.ProtocolManager;
import stats2.ResultCallback;

/**
 * 生成Live图
 */
public class LivePhotoShare {

    /**
     * Public DCIM subfolder for finished Live photos, computed once when the class loads.
     */
    public static final String livePhotoDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath() + File.separator + "cp_live_photo";
    /**
     * Held weakly so a pending request does not keep a closed activity alive; each shareLivePhoto
     * call replaces it.
     */
    public static WeakReference<Activity> activityRef;

    /**
     * 请求权限后下载视频与封面并生成Live图
     */
    public static void shareLivePhoto(Activity activity,
                                      H5ShareBean bean,
                                      ResultCallback callback) {
        if (activity == null && callback == null && bean == null) {
            return;
        }

        try {
            activityRef = new WeakReference<>(activity);
            // Request code 20002 is the value ShareTaskListener checks before downloading; change
            // both places together.
            PermissionRequest2
                    .create()
                    .withRequestCode(20002)
                    .setRationaleEnabled(true)
                    .withPermissions(PermissionUtils2.getStoragePermissions())
                    .withListener(new ShareTaskListener(bean, callback))
                    .startWithActivity(activity, PermissionUtils2.getStoragePermissions());
        } catch (Exception e) {
            // Any exception while building or starting the request is reported as a generation
            // failure, if a callback was given.
            if (callback != null) {
                callback.onError(-1, "生成失败");
            }
            LivePhotoUtils.logActEvent("生成失败 error:" + e.getMessage());
        }
    }

    public static WeakReference getActivityRef() {
        return activityRef;
    }

    public static void downloadShareVideo(H5ShareBean bean, ResultCallback callback) {
        // Uses the activity saved by shareLivePhoto; VideoDownloadListener turns the manager's
        // path result into calls on callback.
        ShareVideoManager.getInstance().setActivityRef(activityRef.get());
        ShareVideoManager.getInstance().requestPermissionAndDownload(bean, false, false, new VideoDownloadListener(callback, bean));
    }


    public static void verifyFiles(String savePath, String coverPath, String videoPath, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        // 主线程中切到子线程生成，结果回到主线程通知
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            TaskExecutor2.runOnBackground(() -> verifyFilesAndNotify(savePath, coverPath, videoPath, callback));
            return;
        }
        // Already off the main thread, so the photo is built here and only the result is posted
        // back to the main thread.
        boolean resultSuccess = LivePhotoUtils.createLivePhoto(savePath, coverPath, videoPath);
        TaskExecutor2.runOnMainThread(() -> {
            if (resultSuccess) {
                // On success the data is the saved Live photo path, not the bean.
                callback.onSuccess(0, savePath);
            } else {
                callback.onError(-1, "生成LIVE图失败");
            }
        });
    }

    private static void verifyFilesAndNotify(String savePath, String coverPath, String videoPath, ResultCallback callback) {
        boolean resultSuccess = LivePhotoUtils.createLivePhoto(savePath, coverPath, videoPath);
        TaskExecutor2.runOnMainThread(() -> {
            if (resultSuccess) {
                callback.onSuccess(0, savePath);
            } else {
                callback.onError(-1, "生成LIVE图失败");
            }
        });
    }

    public static void downloadLivePhotoImage(H5ShareBean bean, int width, int height, ResultCallback callback) {
        if (bean == null || callback == null) {
            return;
        }
        // The cover always gets the same fixed name under appDir, so each request overwrites the
        // last cover.
        ProtocolManager.getInstance().getHostProvider().downloadImage(bean.imageUrl, ReaderSettings.appDir, "cp_image_for_live_photo.jpg", width, height, new CoverImageDownloadCallback(bean, callback));
    }

    public static String buildLivePhotoPath(String coverUrl, String videoUrl) {
        // Both URLs are hashed together; the same cover with a different video gives a different
        // file, while repeating a share reuses the name.
        String imageTag = coverUrl + videoUrl;
        String saveImageName = Md5Utils.md5Upper(imageTag);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(saveImageName);
        stringBuilder.append(".jpg");
        String savePath = stringBuilder.toString();

        File savePathFile = new File(livePhotoDir);
        // Creates the DCIM folder on first use so the photo can be written there.
        if (!savePathFile.exists()) {
            savePathFile.mkdirs();
        }

        StringBuilder stringBuilderFull = new StringBuilder();
        stringBuilderFull.append(livePhotoDir);
        stringBuilderFull.append(File.separator);
        stringBuilderFull.append(savePath);
        savePath = stringBuilderFull.toString();
        return savePath;
    }


    public static int[] readVideoDimensions(H5ShareBean bean) {
        // Returns {width, height}. It stays {0, 0} if the file cannot be read or the rotation
        // value is not a number.
        int[] mVideoSize = new int[2];
        int width = 0;
        int height = 0;

        MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
        try {
            mMMR.setDataSource(bean.shareVideoDownloadLocalPath);
            String mWidth = mMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String mHeight = mMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            try {
                width = Integer.parseInt(mWidth);
            } catch (Exception e) {

            }

            try {
                height = Integer.parseInt(mHeight);
            } catch (Exception e) {

            }
            String orientation = mMMR
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            //视频信息中会存有旋转角度，导致视频宽高颠倒，需要根据旋转调整下
            int rotation = 0;
            if (orientation != null) {
                rotation = Integer.parseInt(orientation);
            }

            // Swaps for quarter turns; a 1920x1080 stream with rotation 90 is reported as
            // 1080x1920, as it is shown.
            if (rotation == 90 || rotation == 270) {
                int temp = width;
                width = height;
                height = temp;
            }

            mVideoSize[0] = width;
            mVideoSize[1] = height;
        } catch (Exception e) {
        } finally {
            try {
                // Release is always attempted, and its own failure is ignored, so the size is
                // still returned.
                mMMR.release();
            } catch (Throwable e) {

            }
        }

        return mVideoSize;
    }

    public static boolean isLivePhotoSupported() {
        return LivePhotoUtils.isSupportLivePhoto();
    }

}
