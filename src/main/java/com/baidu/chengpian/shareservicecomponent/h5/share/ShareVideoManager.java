/*
 * Downloads a shared video from a URL into an app cache folder and can copy it into the device
 * gallery, reporting the outcome through a listener. A request starts at
 * requestPermissionAndDownload, which asks for storage permissions and, once they are granted,
 * runs DownloadStartTask, which calls downloadVideo. That method reuses a cached file named from
 * the MD5 of the URL, or hands off to downloadVideoFile for an HTTP download whose
 * DownloadCallback either reports the path or queues the gallery copy. The gallery copy goes
 * through MediaStore on Android 10 and later, and through a direct file copy into DCIM/Camera
 * below that. The shared loading flag and activityRef drive the loading dialog, and setActivityRef
 * must be called before requestPermissionAndDownload or that method returns without doing
 * anything.
 */
package com.baidu.chengpian.shareservicecomponent.h5.share;

import android.app.Activity;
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
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.DateUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.List;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;
import app.permission.PermissionRequest2;
import app.share4.ShareLoadingDialog;

public class ShareVideoManager {

    /**
     * Also the tag every download here is registered under, so cancelByTag(TAG) cancels whichever
     * download this class started.
     */
    public static final String TAG = ShareVideoManager.class.getSimpleName();
    /**
     * The whole folder is wiped by cleanExpiredCache at most once per calendar day, so a cached
     * share file is only reused within the day it was downloaded.
     */
    public static final String CACHE_DIR = ReaderSettings.appDir + File.separator + "share_videos";
    /**
     * Set true only when a download starts with showLoading, and cleared by the download and proxy
     * callbacks; downloadVideo reads it to decide between cancel-and-delay and an immediate
     * download.
     */
    public boolean loading;
    /**
     * Held weakly so the singleton does not keep an Activity alive; once it is collected,
     * permission requests are skipped and the dialog toggling does nothing.
     */
    public WeakReference<Activity> activityRef;

    public ShareVideoManager() {
        this.loading = false;

        // Runs once, when the singleton is first created through SingletonHolder.
        cleanExpiredCache();
    }

    public static ShareVideoManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Compares now with the stored time of the last wipe; if DateUtils reports the same date
     * nothing happens, otherwise the cache folder is deleted and now is stored. On first run the
     * default of 0 falls on a different date, so the folder is wiped. The timestamp is committed
     * after the delete call, so the next wipe happens on the next new day.
     */
    public final void cleanExpiredCache() {
        long now = System.currentTimeMillis();
        long lastTimestamp = PrefsStore.getInstance().getLong("key_share_cache_video_time_stamp", 0L);
        if (DateUtils.isSameDate(now, lastTimestamp)) {
            return;
        }
        FileUtil.deleteFileSafely(new File(CACHE_DIR));
        PrefsStore.getInstance().commitLong("key_share_cache_video_time_stamp", now);
    }

    /**
     * Returns without any listener callback when no live Activity is set. Only a grant runs
     * DownloadStartTask; the denial and cancel overrides in PermissionCallback just call super and
     * never touch the listener.
     */
    public void requestPermissionAndDownload(H5ShareBean shareBean,
                                             boolean isSave2Gallery,
                                             boolean showLoading,
                                             OnDownloadVideoListener listener) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();
        DownloadStartTask startTask = new DownloadStartTask(this, shareBean, isSave2Gallery, showLoading, listener);
        PermissionCallback callback = new PermissionCallback(this, startTask);
        // The same storage permission list is passed both as the requested permissions and to
        // startWithActivity; request code 20001 is what the callback receives back.
        PermissionRequest2.create()
                .withRequestCode(20001)
                .setRationaleEnabled(true)
                .withPermissions(PermissionUtils2.getStoragePermissions())
                .withListener(callback)
                .startWithActivity(activity, PermissionUtils2.getStoragePermissions());
    }

    /**
     * 下载视频文件
     *
     * @param videoUrl        下载连接
     * @param videoExtName    视频文件扩展名
     * @param isSave2Gallery  是否保存到相册
     * @param listener        下载监听器
     */
    public void downloadVideo(@NonNull String videoUrl,
                              @NonNull String videoExtName,
                              boolean isSave2Gallery,
                              boolean showLoading,
                              final OnDownloadVideoListener listener) {

        // The uppercase MD5 of the URL is the cache key, so the same URL always maps to the same
        // file, e.g. chengpian_<MD5>_share.mp4 when no extension is given.
        String sanitizedMd5 = sanitizeFileName(videoUrl);

        // 分享所用文件名
        String fileName = buildShareFileName(sanitizedMd5, videoExtName);
        String filePath = buildFilePath(fileName);
        // Every path below reports through this proxy, so the caller gets results on the main
        // thread and the loading flag is cleared first.
        final ProxyOnDownloadVideoListener proxy = new ProxyOnDownloadVideoListener(listener);

        // 文件已存在，检测是否需要保存到相册或者直接回调
        if (FileUtil.pathExists(filePath)) {
            if (isSave2Gallery) {
                saveToGalleryAsync(sanitizedMd5, filePath, proxy);
            } else {
                proxy.onSuccess(filePath);
            }
            return;
        }

        // 文件不存在需要下载，如果当前有下载任务则先取消，再延迟下载
        if (loading) {
            HttpClientManager2.getInstance().cancelByTag(TAG);
            DelayedDownloadTask task = new DelayedDownloadTask(
                    this, sanitizedMd5, videoUrl, videoExtName, isSave2Gallery, showLoading, proxy);
            TaskExecutor2.postDelayed(task, 1000L);
        } else {
            downloadVideoFile(sanitizedMd5, videoUrl, videoExtName, isSave2Gallery, showLoading, proxy);
        }
    }

    /**
     * fileName here is the MD5 key, not a full name; the share file name is rebuilt from it so the
     * download lands on the exact path downloadVideo checks for a cached copy. Loading is only set
     * when showLoading is true.
     */
    public final void downloadVideoFile(@NonNull String fileName,
                                     @NonNull String videoUrl,
                                     @Nullable String videoExtName,
                                     boolean isSave2Gallery,
                                     boolean showLoading,
                                     final OnDownloadVideoListener listener) {
        if (showLoading) {
            setLoading(true);
        }
        String shareFileName = buildShareFileName(fileName, videoExtName);
        HttpClientManager2.getInstance().downloadAsync(TAG,
                videoUrl, CACHE_DIR, shareFileName, false,
                new DownloadCallback(this, isSave2Gallery, fileName, listener));
    }

    /**
     * 下载视频
     *
     * @param shareBean 视频分享信息
     * @param listener  下载信息监听器
     */
    public void shareVideo(H5ShareBean shareBean, OnDownloadVideoListener listener) {
        // Always goes through the permission request, saves to the gallery and shows loading.
        requestPermissionAndDownload(shareBean, true, true, listener);
    }

    /**
     * Gallery names include a timestamp so repeated saves do not collide, e.g. key AB12, ext mp4,
     * timestamp 1000 gives chengpian_AB12_1000.mp4; a null or empty extension falls back to mp4.
     */
    public final String buildFileName(@NonNull String fileName,
                                 @Nullable String videoExtName,
                                 long timestamp) {
        return "chengpian_" + fileName + "_" + timestamp + "." + (TextUtils.isEmpty(videoExtName) ? "mp4" : videoExtName);
    }

    /**
     * With no timestamp the name stays the same for a given key, which is what lets downloadVideo
     * find a cached file: key AB12 with a null extension gives chengpian_AB12_share.mp4.
     */
    public String buildShareFileName(@NonNull String fileName, @Nullable String videoExtName) {
        return "chengpian_" + fileName + "_share." + (TextUtils.isEmpty(videoExtName) ? "mp4" : videoExtName);
    }

    public String buildFilePath(@NonNull String fileName) {
        return CACHE_DIR + File.separator + fileName;
    }

    /**
     * Returns a hash rather than an edited name, so a URL of any length becomes fixed-length hex
     * usable inside a file name.
     */
    public String sanitizeFileName(@NonNull String fileName) {
        return Md5Utils.md5Upper(fileName);
    }

    /**
     * The copy runs only when both the device SDK and the app's targetSdkVersion are Q or later.
     * If the copy throws, the inserted MediaStore row is deleted so no empty entry stays behind,
     * and the error is rethrown as an IOException.
     */
    public final void copyFileToUri(Context context,
                               ContentResolver resolver,
                               File sourceFile,
                               Uri destUri) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                try {
                    OutputStream fos = resolver.openOutputStream(destUri);
                    Files.copy(sourceFile.toPath(), fos);
                    fos.close();
                } catch (Exception e) {
                    resolver.delete(destUri, null, null);
                    throw new IOException(e);
                }
            }
        }
    }

    /**
     * Builds the MediaStore row for a new video. RELATIVE_PATH is only set on Q and later, placing
     * the item under DCIM. The extension read from the path falls back to mp4 and the MIME type to
     * video/mp4. Title and display name come from buildFileName with the same timestamp, which
     * also fills all three date columns; the size is the source file length.
     */
    public final ContentValues buildContentValues(Context context, File sourceFile, long timestamp, String fileName) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        }
        String path = sourceFile.getPath();
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        if (TextUtils.isEmpty(ext)) {
            ext = "mp4";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (TextUtils.isEmpty(type)) {
            type = "video/mp4";
        }
        values.put(MediaStore.MediaColumns.TITLE, buildFileName(fileName, ext, timestamp));
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, buildFileName(fileName, ext, timestamp));
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, timestamp);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp);
        values.put(MediaStore.MediaColumns.SIZE, sourceFile.length());
        return values;
    }

    /**
     * Scan completion callback for the legacy save; it does nothing with the path or uri.
     */
    public static void onSaved(String path, Uri uri) {

    }

    /**
     * Uses the application context rather than the Activity. On success it reports the cache path
     * it was given, not the gallery location.
     */
    public final void saveVideoToGallery(String path, String fileName, OnDownloadVideoListener listener) {
        boolean saveVideoSucc = saveVideoToGalleryByVersion(App.getInstance().app, path, fileName);
        if (saveVideoSucc) {
            if (listener != null) {
                listener.onSuccess(path);
            }
        } else {
            if (listener != null) {
                listener.onFailure("保存相册失败");
            }
        }
    }

    public final void saveToGalleryAsync(@NonNull final String fileName,
                                    @NonNull String filePath,
                                    final OnDownloadVideoListener listener) {
        // The copy is queued through TaskExecutor2.post rather than run inline; fileName is the
        // MD5 key used for the gallery name.
        TaskExecutor2.post(() -> saveVideoToGallery(filePath, fileName, listener));
    }

    /**
     * 保存视频到相册
     * @param context Context
     * @param filePath 文件路径
     * @param fileName 文件名
     */
    public final boolean saveVideoToGalleryByVersion(Context context, String filePath, String fileName) {
        // Android 10 及以上使用 MediaStore API
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToLegacyDirectory(context, filePath, fileName);
        } else {
            return saveVideoViaMediaStore(context, filePath, fileName);
        }
    }

    /**
     * 保存视频到相册 (Android 10 或者更高 )
     *
     * @param context        Context
     * @param filePath       文件路径
     * @param filename       文件名
     */
    public final boolean saveVideoViaMediaStore(Context context, String filePath, String filename) {
        // Order matters: insert the row, copy the bytes, then set IS_PENDING to 0 to publish the
        // entry, then broadcast a scan. Any exception, including a wrapped copy failure, returns
        // false; a null uri from insert means no row was created.
        try {
            ContentResolver resolver = context.getContentResolver();
            File sourceFile = new File(filePath);
            ContentValues values = buildContentValues(context, sourceFile, System.currentTimeMillis(), filename);
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            copyFileToUri(context, resolver, sourceFile, uri);
            // Cleared so the update writes only IS_PENDING instead of rewriting every column
            // again.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * 保存视频到老版本的系统目录（Android 10 以下）
     *
     * @param context  Context
     * @param filePath 文件路径
     * @param filename 文件名
     */
    public final boolean saveVideoToLegacyDirectory(Context context, String filePath, String filename) {
        File inputFile = new File(filePath);
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The extension may come back empty, in which case buildFileName falls back to mp4.
            String ext = MimeTypeMap.getFileExtensionFromUrl(filePath);
            File dest = new File(dir, buildFileName(filename, ext, System.currentTimeMillis()));
            if (!dest.exists()) {
                if (!dest.createNewFile()) {
                    return false;
                }
            }
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                fileInputStream = new FileInputStream(inputFile);
                fileOutputStream = new FileOutputStream(dest);
                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                int len;
                byte[] buf = new byte[1024];
                while ((len = fileInputStream.read(buf)) > 0) {
                    bufferedOutputStream.write(buf, 0, len);
                }
                // 通知相册刷新
                MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, new String[]{"video/*"}, ShareVideoManager::onSaved);
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }

                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.close();
                    }
                } catch (IOException e) {
                }
            }
        } catch (IOException ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * Clears loading before either outcome is reported. An empty result path counts as a failed
     * download. When saving, it passes the MD5 key so the gallery name is derived from it.
     */
    public class DownloadCallback extends BaseCallback2 {
        private final ShareVideoManager manager;
        private final String fileName;
        private final OnDownloadVideoListener listener;
        private final boolean saveToGallery;

        public DownloadCallback(ShareVideoManager manager,
                                boolean saveToGallery,
                                String fileName,
                                OnDownloadVideoListener listener) {
            this.manager = manager;
            this.saveToGallery = saveToGallery;
            this.fileName = fileName;
            this.listener = listener;
        }

        @Override
        public void onFailure(int statusCode, String error) {
            this.manager.setLoading(false);
            if (listener != null) {
                listener.onFailure("视频下载失败");
            }
        }

        @Override
        public void onSuccess(String s) {
            this.manager.setLoading(false);
            if (!TextUtils.isEmpty(s)) {
                if (saveToGallery) {
                    manager.saveToGalleryAsync(fileName, s, listener);
                } else {
                    if (listener != null) {
                        listener.onSuccess(s);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onFailure("视频下载失败");
                }
            }
        }
    }

    /**
     * The bean is checked inside run, after the permission grant, not when the task is built; a
     * null bean or empty URL is reported as a failure. A missing videoPathExtension ends up as mp4
     * through buildShareFileName.
     */
    public class DownloadStartTask implements Runnable {
        private final ShareVideoManager manager;
        private final H5ShareBean bean;
        private final boolean saveToGallery;
        private final boolean showLoading;
        private final OnDownloadVideoListener listener;

        public DownloadStartTask(ShareVideoManager manager,
                                 H5ShareBean bean,
                                 boolean saveToGallery,
                                 boolean showLoading,
                                 OnDownloadVideoListener listener) {
            this.manager = manager;
            this.bean = bean;
            this.saveToGallery = saveToGallery;
            this.showLoading = showLoading;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (bean == null || TextUtils.isEmpty(bean.videoUrl)) {
                if (listener != null) {
                    listener.onFailure("视频下载链接为空");
                }
                return;
            }
            manager.downloadVideo(bean.videoUrl, bean.videoPathExtension, saveToGallery, showLoading, listener);
        }
    }

    /**
     * Holds the proxy listener, so a retried download still reports on the main thread.
     */
    public static class DelayedDownloadTask implements Runnable {

        private final ShareVideoManager manager;
        private final String fileName;
        private final String videoUrl;
        private final String videoExtName;
        private final boolean isSave2Gallery;
        private final boolean showLoading;
        private final ProxyOnDownloadVideoListener listener;

        public DelayedDownloadTask(ShareVideoManager manager,
                                   String fileName,
                                   String videoUrl,
                                   String videoExtName,
                                   boolean isSave2Gallery,
                                   boolean showLoading,
                                   ProxyOnDownloadVideoListener listener) {
            this.manager = manager;
            this.fileName = fileName;
            this.videoUrl = videoUrl;
            this.videoExtName = videoExtName;
            this.isSave2Gallery = isSave2Gallery;
            this.showLoading = showLoading;
            this.listener = listener;
        }

        @Override
        public void run() {
            manager.downloadVideoFile(fileName, videoUrl, videoExtName, isSave2Gallery, showLoading, listener);
        }
    }

    /**
     * Only the granted path acts, running the stored task after the base class handles the grant.
     */
    public static class PermissionCallback extends app.permission.PermissionCallback {
        private final ShareVideoManager manager;
        private final Runnable action;

        public PermissionCallback(ShareVideoManager manager, Runnable action) {
            this.manager = manager;
            this.action = action;
        }

        @Override
        public void onPermissionGranted(int requestCode) {
            super.onPermissionGranted(requestCode);
            action.run();
        }

        @Override
        public boolean shouldHandleDenied(int requestCode, @NonNull List<String> deniedPermissions) {
            return super.shouldHandleDenied(requestCode, deniedPermissions);
        }

        @Override
        public void onPermissionDenied(int requestCode, @NonNull List<String> deniedPermissions) {
            super.onPermissionDenied(requestCode, deniedPermissions);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance
     * call, and JVM class initialization runs that construction once.
     */
    public static class SingletonHolder {
        public static final ShareVideoManager INSTANCE = new ShareVideoManager();
        public static ShareVideoManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 视频下载监听器，统一将结果通知到主线程
     */
    public static class ProxyOnDownloadVideoListener implements OnDownloadVideoListener {

        /**
         * May be null; both notify methods check it before calling.
         */
        public OnDownloadVideoListener listener;

        public ProxyOnDownloadVideoListener(OnDownloadVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String path) {
            // Posting to the main thread also defers the call, so the result arrives after the
            // current task returns.
            TaskExecutor2.postToMain(() -> notifySuccess(path));
        }

        @Override
        public void onFailure(String error) {
            TaskExecutor2.postToMain(() -> notifyFailure(error));
        }

        /**
         * Clears loading on the singleton rather than on a passed manager, so the flag and dialog
         * are reset on every result, including cached hits where loading was never set.
         */
        public final void notifySuccess(String path) {
            getInstance().setLoading(false);
            if (listener != null) {
                listener.onSuccess(path);
            }
        }

        public final void notifyFailure(String error) {
            getInstance().setLoading(false);
            if (listener != null) {
                listener.onFailure(error);
            }
        }
    }

    public interface OnDownloadVideoListener {
        void onSuccess(String filePath);

        void onFailure(String error);
    }

    /**
     * Keeps the flag and the dialog in step: true shows the dialog for the current Activity, false
     * calls ShareLoadingDialog.showLoadingNow.
     */
    public void setLoading(boolean show) {
        this.loading = show;
        toggleLoadingView(show);
    }

    public void toggleLoadingView(boolean loading) {
        // Dialog errors are swallowed so a failing dialog cannot interrupt a download or a
        // callback.
        try {
            if (activityRef != null && activityRef.get() != null) {
                final Activity activity = activityRef.get();
                if (loading) {
                    ShareLoadingDialog.showLoadingDialog(activity);
                } else {
                    ShareLoadingDialog.showLoadingNow();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A null or destroyed Activity is ignored, leaving the previous reference in place.
     */
    public void setActivityRef(final Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
