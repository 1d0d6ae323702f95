/*
 * Handles screenshot and screen-recording requests from the web page: permission checks, capture,
 * cropping, saving to the gallery and uploading, with each step reported back to the page as a
 * JSON callback. The page calls checkScreenCapture, then startScreenCapture and stopScreenCapture.
 * Each call stores the callback name, id and type, so later async results go to the latest caller.
 * The permission callbacks, and RecordStateHandler listening to the shared ScreenRecordUtil
 * singleton, read and set the public fields here. Capture results pass through crop, save and
 * upload, and uploadFileStatusChanged reports the final key.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;
import com.baidu.common.tools.ScreenRecordUtil;
import com.baidu.common.tools.VideoCropUtil;

import app.permission.PermissionRequest2;
import stats2.ProtocolManager;
import app.util5.TaskExecutor2;

import component.toolkit.utils.App;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.sdcard.SDCardUtils;

import java.io.File;

import component.toolkit.utils.toast.WenkuToast;
import java.util.List;

/**
 * ARHades H5页面控制类
 */
public class ARHadesH5Activity extends CommonHadesH5Activity {
    private static final String TAG = "ARHadesH5Activity";

    /**
     * Request codes that keep the runtime-permission requests apart; PERMISSION_SDCARD is
     * package-visible because the permission callbacks pass it to
     * ScreenRecordUtil.launchPermissionFlow.
     */
    private static final int PERMISSION_CAMERA = 11111;
    private static final int PERMISSION_STORAGE = 11112;
    static final int PERMISSION_SDCARD = 11113;
    private static final int PERMISSION_RECORD = 11114;

    /**
     * Values of the page's "type" field; saveToAlbum tests the same values as the literals 1 and
     * 2, so a change here must be made there too.
     */
    static final int RECORD_TYPE_SCREENSHOT = 1;
    static final int RECORD_TYPE_VIDEO = 2;

    /**
     * Target for every result, overwritten by each JS entry point, so a newer call redirects
     * pending async results to its own callback; notifyStatus and notifyStatusWithKey send nothing
     * while either field is empty.
     */
    public String callbackName;
    public String callbackId;
    public int recordType;
    /**
     * Set before the camera request so onResume can still load the page if the grant does not
     * arrive through CameraPermissionCallback.
     */
    public boolean cameraPending;
    /**
     * Set by the paired video-mode callbacks; each grant checks the other flag, so the recorder's
     * permission flow starts only after both are granted, launched by whichever grant comes
     * second.
     */
    public boolean storageGranted;
    public boolean audioGranted;
    /**
     * Result of ScreenRecordUtil.canCapture() after the screenshot-mode storage grant; decides
     * between cutting the screenshot from the window directly and going through the recorder.
     */
    public boolean screenAudioEnabled;
    /**
     * Chosen on first use under the SD card root dir and reused afterwards, so each new capture
     * replaces the previous file.
     */
    public String screenshotPath;
    public String recordPath;
    /**
     * Listener key for the current upload, replaced per upload and removed in onDestroy.
     */
    public String uploadHostId;
    /**
     * Copied from the page's "isSave"; only the value 1 lets saveToAlbum copy results into the
     * gallery.
     */
    public int saveFlag;
    /**
     * Top and bottom of the kept band as fractions of the WebView height, read in
     * stopScreenCapture and used by every crop path.
     */
    public float startCropPercent;
    public float endCropPercent;

    @Override
    public boolean isWebViewRebuildEnabled() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (webView != null) {
            Context appContext = getApplicationContext();
            // Lets page media start playing without a tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // Answers the page's camera requests by checking CAMERA or asking for it through
            // requestCameraPermission.
            VideoPermissionChromeClient client =
                    new VideoPermissionChromeClient(this, mVideoIconStyle, appContext);
            webView.setWebChromeClient(client);
        }
        // Listens to the shared recorder's state changes; onDestroy clears this listener again.
        ScreenRecordUtil.getInstance().setListener(new RecordStateHandler(this));
    }

    private void startPermissionFlow() {
        // Video needs storage and audio; both requests are fired back to back, and the flags are
        // reset first so grants from an earlier round don't count.
        if (recordType == RECORD_TYPE_VIDEO) {
            storageGranted = false;
            audioGranted = false;
            PermissionRequest2.create()
                    .withRequestCode(PERMISSION_STORAGE)
                    .setRationaleEnabled(true)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new StoragePermissionCallback(this))
                    .startWithActivity(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionRequest2.create()
                    .withRequestCode(PERMISSION_RECORD)
                    .setRationaleEnabled(true)
                    .withPermissions(Manifest.permission.RECORD_AUDIO)
                    .withListener(new AudioPermissionCallback(this))
                    .startWithActivity(this, Manifest.permission.RECORD_AUDIO);
        } else {
            // Screenshots need storage only; ScreenAudioPermissionCallback then picks the capture
            // route.
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionRequest2.create()
                    .withRequestCode(PERMISSION_STORAGE)
                    .setRationaleEnabled(true)
                    .withPermissions(permissions)
                    .withListener(new ScreenAudioPermissionCallback(this))
                    .startWithActivity(this, permissions);
        }
    }

    @Override
    public void checkScreenCapture(String callback, String callbackId, JSONObject jsonObject) {
        super.checkScreenCapture(callback, callbackId, jsonObject);
        // Without a payload, the type and callback from the previous call stay in place and no
        // permission step runs.
        if (jsonObject == null) {
            return;
        }
        recordType = jsonObject.getIntValue("type");
        this.callbackName = callback;
        this.callbackId = callbackId;

        startPermissionFlow();
    }

    @Override
    public void startScreenCapture(String callback, String callbackId, JSONObject jsonObject) {
        super.startScreenCapture(callback, callbackId, jsonObject);

        if (jsonObject == null) {
            return;
        }

        recordType = jsonObject.getIntValue("type");
        this.callbackName = callback;
        this.callbackId = callbackId;

        // Screenshots need no start step; they are taken in stopScreenCapture.
        if (recordType == RECORD_TYPE_VIDEO) {
            ScreenRecordUtil.getInstance().startRecording();
        }
    }

    @Override
    public void stopScreenCapture(String callback, String callbackId, JSONObject jsonObject) {
        super.stopScreenCapture(callback, callbackId, jsonObject);
        if (jsonObject == null) {
            return;
        }
        recordType = jsonObject.getIntValue("type");
        saveFlag = jsonObject.getIntValue("isSave");
        startCropPercent = jsonObject.getFloatValue("startCropPercent");
        endCropPercent = jsonObject.getFloatValue("endCropPercent");
        this.callbackName = callback;
        this.callbackId = callbackId;

        // For video, the finished file arrives later through RecordStateHandler state 4.
        if (recordType == RECORD_TYPE_VIDEO) {
            ScreenRecordUtil.getInstance().stopRecording();
        } else if (recordType == RECORD_TYPE_SCREENSHOT) {
            // Direct capture cuts the band out of the window. For example, a WebView height of
            // 2000 with startCropPercent 0.1 and endCropPercent 0.9 gives Rect(0, 200, width,
            // 1800).
            if (screenAudioEnabled) {
                if (webView != null) {
                    int webViewWidth = webView.getWidth();
                    float webViewHeight = webView.getHeight();
                    int top = (int) (webViewHeight * startCropPercent);
                    int bottom = (int) (webViewHeight * endCropPercent);
                    Rect rect = new Rect(0, top, webViewWidth, bottom);
                    ScreenRecordUtil.getInstance().captureScreenshot(getWindow(), rect);
                }
            } else {
                // Otherwise the recorder takes the screenshot, and its bitmap comes back through
                // RecordStateHandler state 4 and RecordResultRunnable.
                stopRecorder();
            }
        }
    }

    /**
     * Clears the recorder's pending-start flag and starts capture with the current recordType;
     * used for screenshots without direct capture, and by RecordStateHandler on state 1 in video
     * mode.
     */
    public final void stopRecorder() {
        ScreenRecordUtil.getInstance().setPendingStart(false);
        ScreenRecordUtil.getInstance().startCapture(recordType);
    }

    public final void requestCameraPermission() {
        cameraPending = true;
        PermissionRequest2.create().withRequestCode(PERMISSION_CAMERA)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(new CameraPermissionCallback(this))
                .startWithActivity(ARHadesH5Activity.this, Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes on to the recorder, which answers the request it made in
        // launchPermissionFlow.
        ScreenRecordUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the camera grant was made while the activity was away, the page is loaded once here
        // and the flag is cleared so it does not load twice.
        if (cameraPending && ContextCompat.checkSelfPermission(ARHadesH5Activity.this, Manifest
                .permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraPending = false;
            loadNormalPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(uploadHostId)) {
            UploadManager.getInstance().removeListeners(uploadHostId);
        }
        // Detaches from the singleton recorder so it stops calling into this finished activity.
        ScreenRecordUtil.getInstance().setListener(null);
        ScreenRecordUtil.getInstance().cleanup();
    }

    /**
     * Sends {"type": recordType, "code": status}. On the UI thread it calls onJsCallback directly;
     * from any other thread it hands the status to ARHadesH5IndexTask on the UI thread.
     */
    public final void notifyStatus(final int status) {
        if (TextUtils.isEmpty(callbackName) || TextUtils.isEmpty(callbackId)) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            JSONObject result = new JSONObject();
            result.put("type", recordType);
            result.put("code", status);
            onJsCallback(callbackName, callbackId, result.toString());
        } else {
            TaskExecutor2.runOnUiThread(new ARHadesH5IndexTask(this, status));
        }
    }

    /**
     * Success report: code is always 200, "key" is added when non-empty and "status" only when
     * above zero. So (0, null) sends just type and code 200, while (2, k) adds key k and status 2.
     * Off the UI thread it re-posts itself, so the JSON is built on the UI thread.
     */
    public final void notifyStatusWithKey(final int status, final String key) {
        if (TextUtils.isEmpty(callbackName) || TextUtils.isEmpty(callbackId)) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            JSONObject result = new JSONObject();
            result.put("type", recordType);
            result.put("code", 200);
            if (!TextUtils.isEmpty(key)) {
                result.put("key", key);
            }
            if (status > 0) {
                result.put("status", status);
            }
            onJsCallback(callbackName, callbackId, result.toString());
        } else {
            TaskExecutor2.runOnUiThread(() -> notifyStatusWithKey(status, key));
        }
    }

    /**
     * Converts the WebView-relative crop percents to fractions of the captured height. A
     * videoHeight of zero or less falls back to the screen height, and a missing or zero-height
     * WebView gives 1. Example: a WebView 1800 px tall and a capture 2400 px tall give 0.75.
     */
    public final float computeCropScale(int videoHeight) {
        if (webView != null) {
            int webViewHeight = webView.getHeight();
            if (webViewHeight > 0) {
                int recordHeight = videoHeight > 0 ? videoHeight : ScreenUtils.getScreenHeight();
                if (recordHeight > 0) {
                    return webViewHeight * 1.0f / recordHeight;
                }
            }
        }
        return 1f;
    }

    /**
     * Builds the same JSON as notifyStatusWithKey, but sends it on the calling thread without
     * checking the callback fields.
     */
    public final void notifySuccess(String key, int status) {
        JSONObject result = new JSONObject();
        result.put("type", recordType);
        result.put("code", 200);
        if (!TextUtils.isEmpty(key)) {
            result.put("key", key);
        }
        if (status > 0) {
            result.put("status", status);
        }
        onJsCallback(callbackName, callbackId, result.toString());
    }

    /**
     * Like notifyStatus, but without the callback check or the thread switch.
     */
    public final void notifyCode(int code) {
        JSONObject result = new JSONObject();
        result.put("type", recordType);
        result.put("code", code);
        onJsCallback(callbackName, callbackId, result.toString());
    }

    /**
     * Hands the bitmap to ARHadesH5PreviewBitmapTask on a background thread.
     */
    public final void deliverScreenshot(Bitmap bitmap) {
        TaskExecutor2.runInBackground(new ARHadesH5PreviewBitmapTask(this, bitmap));
    }

    public final void saveScreenshot(Bitmap bitmap) {
        if (TextUtils.isEmpty(screenshotPath)) {
            screenshotPath = SDCardUtils.getRootDirPath(
                    ProtocolManager.getInstance().getHostProvider().getContext()) + "/ar_gz_picture.png";
        }

        File pictureFile = new File(screenshotPath);
        try {
            // Removing the old file first makes the length check below reflect only this write.
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
        } catch (Exception e) {
            LogUtils2.d(TAG, "toCropBitmap pictureFile.delete e:" + e);
        }

        BitmapUtil.saveBitmapAsPng(screenshotPath, bitmap);
        // A missing or empty file means the PNG write failed, reported as code 3; otherwise the
        // image is saved and uploaded.
        if (pictureFile.length() > 0) {
            saveToAlbum(pictureFile);
            uploadVideo(pictureFile);
        } else {
            notifyStatus(3);
        }
    }

    /**
     * Crops the band in proportion to the bitmap's own height. For example, height 2400 with scale
     * 0.75, start 0.1 and end 0.9 gives top 180 and height 1440. If cropping throws, cropBitmap
     * stays null and the uncropped bitmap is delivered instead.
     */
    public final void cropScreenshot(Bitmap bitmap) {
        Bitmap cropBitmap = null;
        try {
            int bitmapHeight = bitmap.getHeight();
            float scale = computeCropScale(bitmapHeight);
            int top = (int) (startCropPercent * scale * bitmapHeight);
            int cropHeight = (int) ((endCropPercent - startCropPercent) * scale * bitmapHeight);
            cropBitmap = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), cropHeight);
            // createBitmap may hand back the source itself when nothing is cut off
            if (cropBitmap != bitmap) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            LogUtils2.d(TAG, "toCropBitmap 获取cropBitmap e:" + e);
        }

        if (cropBitmap == null) {
            deliverScreenshot(bitmap);
        } else {
            deliverScreenshot(cropBitmap);
        }
    }

    /**
     * Hands the uncropped recorder bitmap to ARHadesH5BitmapTask on a background thread.
     */
    public final void deliverBitmap(Bitmap bitmap) {
        TaskExecutor2.runInBackground(new ARHadesH5BitmapTask(this, bitmap));
    }

    /**
     * Hands the recorded video file to ARHadesH5FileTask on a background thread.
     */
    public final void deliverFile(File file) {
        TaskExecutor2.runInBackground(new ARHadesH5FileTask(this, file));
    }

    public final void cropVideo(File file) {

        if (TextUtils.isEmpty(recordPath)) {
            recordPath = SDCardUtils.getRootDirPath(
                    ProtocolManager.getInstance().getHostProvider().getContext()) + "/record_screen_crop.mp4";
        }

        // Deleting the previous output lets VideoCropCallback judge success by the new file's
        // length.
        File cropFile = new File(recordPath);
        try {
            if (cropFile.exists()) {
                cropFile.delete();
            }
        } catch (Exception e) {
            LogUtils2.d(TAG, "onRecordStateChange cropFile.delete e:" + e);
        }
        VideoCropUtil.OnVideoCropListener listener = new VideoCropCallback(this, cropFile, file);
        // With videoHeight 0 the scale uses the screen height. The crop gets start*scale and 1 -
        // end*scale; for example, scale 0.75 with 0.1 and 0.9 passes 0.075 and 0.325.
        float scale = computeCropScale(0);
        VideoCropUtil.crop(file.getAbsolutePath(), recordPath, startCropPercent * scale,
                1f - endCropPercent * scale, listener);
    }

    public final void uploadVideo(File file) {

        // Drops the previous registration so this activity listens under one host id at a time.
        if (!TextUtils.isEmpty(uploadHostId)) {
            UploadManager.getInstance().removeListeners(uploadHostId);
        }

        // A fresh id per upload lets uploadFileStatusChanged ignore updates that belong to an
        // earlier one.
        uploadHostId = TAG + System.currentTimeMillis();
        UploadManager.getInstance().addListener(uploadHostId, this);
        String fileId = "id_" + System.currentTimeMillis();
        Uri fileUri = Uri.fromFile(file);
        boolean result = UploadManager.getInstance().addFileWithType(
                fileId, uploadHostId, fileUri, 0x7FFFFFFF, 2, TAG, 3);
        // If the upload is not queued, code 3 is sent and the listener that was just added is
        // removed.
        if (!result) {
            notifyStatus(3);
            UploadManager.getInstance().removeListeners(uploadHostId);
        }
    }

    public final void saveToAlbum(File file) {
        // Nothing is copied unless the page asked with isSave 1.
        if (saveFlag != 1 || file == null) {
            return;
        }
        String filePath = file.getAbsolutePath();
        // Images are copied into the public Pictures directory under a timestamped name, and the
        // media scanner is told about the new file; the toast appears only if the copy exists.
        if (recordType == 1) {
            String suffix = filePath.substring(filePath.lastIndexOf("."));
            String fileName = "chengpian_share_" + System.currentTimeMillis() + suffix;
            FileUtil.copyFileToPath(file, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + fileName);
            String saveFilePath = Environment.getExternalStoragePublicDirectory(Environment
                    .DIRECTORY_PICTURES) + File.separator + fileName;
            Uri uri = Uri.parse("file://" + saveFilePath);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if (FileUtil.pathExists(saveFilePath)) {
                // Toasts are posted to the UI thread, whatever thread delivered the file.
                TaskExecutor2.runOnUiThread(() -> WenkuToast.show("已保存到相册"));
            }
        } else if (recordType == 2) {
            // Videos go through FileUtil.saveVideoToGallery, with the current time as the name
            // argument.
            boolean isSaved = FileUtil.saveVideoToGallery(App.getInstance().app, filePath,
                    String.valueOf(System.currentTimeMillis()));
            if (isSaved) {
                TaskExecutor2.runOnUiThread(() -> WenkuToast.show("已保存到相册"));
            }
        }
    }

    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> list) {
        super.uploadFileStatusChanged(list);
        UploadFileEntity mTargetEntity;
        // Only the first entry of the list is examined.
        if (!TextUtils.isEmpty(uploadHostId) && list != null && !list.isEmpty()) {
            mTargetEntity = list.get(0);
        } else {
            mTargetEntity = null;
        }
        // Success needs the current host id and an mDocStatus of "2", and then the key is sent
        // with status 2. Every other update, including a null or empty list, is reported as code
        // 3.
        if (mTargetEntity != null && uploadHostId.equals(mTargetEntity.mHostId) &&
                "2".equals(mTargetEntity.mDocStatus)) {
            notifyStatusWithKey(2, mTargetEntity.mBosKey);
        } else {
            notifyStatus(3);
        }
    }

    public static void showScreenshotSavedToast() {
        ToastUtils2.showCenterToast("截屏已保存至相册");
    }

    public static void showRecordSavedToast() {
        ToastUtils2.showCenterToast("录屏已保存至相册");
    }

    /**
     * Static forwarders that call the same-named instance method on the given activity.
     */
    public static void cropScreenshotOf(ARHadesH5Activity activity, Bitmap bitmap) { activity.cropScreenshot(bitmap); }
    public static void cropVideoOf(ARHadesH5Activity activity, File file) { activity.cropVideo(file); }
    public static void notifyCodeOf(ARHadesH5Activity activity, int code) { activity.notifyCode(code); }
    public static void saveScreenshotOf(ARHadesH5Activity activity, Bitmap bitmap) { activity.saveScreenshot(bitmap); }
}
