/*
 * Drives screen capture through MediaProjection, either as a single screenshot read from an
 * ImageReader (mode 1) or as an MP4 written by MediaRecorder (mode 2), with an optional separately
 * recorded audio track muxed in afterwards. The flow is: launchPermissionFlow asks for consent,
 * onActivityResult keeps the granted intent, and startCapture hands it to ScreenRecordService.
 * startForegroundRecording then posts the foreground notification, obtains the projection and
 * calls onProjectionAcquired, which builds the chosen pipeline. Every outcome is reported through
 * updateState to the one listener, and cleanup releases all shared resources and stops the
 * service. captureScreenshot is a separate PixelCopy path that needs no projection.
 */
package com.baidu.common.tools;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import reader.prefs.ReaderCache;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.common.activity.ScreenRecordCoverActivity;
import com.baidu.common.services.ScreenRecordService;

import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.sdcard.SDCardUtils;

import java.io.File;
import java.nio.ByteBuffer;

import stats2.ProtocolManager;

public class ScreenRecordUtil {
    private ScreenRecordUtil() {
        // Computed once when the singleton is built: it is true only from SDK VANILLA_ICE_CREAM
        // upward and when DeviceUtils2's device check passes. launchPermissionFlow uses it to
        // decide whether recording goes through ScreenRecordCoverActivity first.
        coverSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && DeviceUtils2.isOppoDevice();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static class Holder {
        private static final ScreenRecordUtil instance = new ScreenRecordUtil();

        public static ScreenRecordUtil getInstance() {
            return instance;
        }
    }

    /**
     * status uses the same codes as the state field; data is a Bitmap on screenshot success, a
     * failure message String with 5, and null otherwise.
     */
    public interface RecordStateListener {
        void onStateChanged(int status, Object data);
    }

    public static ScreenRecordUtil getInstance() {
        return Holder.getInstance();
    }

    private MediaProjection projection;
    private ImageReader imageReader;
    private MediaRecorder recorder;
    private VirtualDisplay virtualDisplay;
    private HandlerThread readerThread;
    private HandlerThread displayThread;
    private int width;
    private int height;
    private String outputPath;
    private String muxPath;
    private Intent projectionIntent;
    // 0：空闲，1：已授权，2：录制中，3：音视频合成中，4：成功，5：失败
    private int state;
    private RecordStateListener listener;
    private MediaProjection.Callback projectionCallback;
    /**
     * Stored by launchPermissionFlow and matched in onActivityResult so that results for other
     * requests are ignored.
     */
    private int requestCode;
    // 1：截图，2：录屏
    private int mode;
    // 1：MediaRecorder麦克风录音，2：内录音频
    private int audioSource;
    /**
     * Set when start is requested before the MediaRecorder exists; startVideoRecording then starts
     * it right after prepare, and the flag is also passed to the audio prepare.
     */
    private boolean startPending;
    /**
     * While true, startRecording reports failure instead of starting; startCapture clears it on a
     * successful service launch.
     */
    private boolean hasError;
    public boolean coverSupported;
    /**
     * Set on a failed PixelCopy and not cleared anywhere in this class, so canCapture stays false
     * from then on.
     */
    public boolean captureFailed;
    /**
     * Set on entry to startForegroundRecording; stopService only acts while it is true.
     */
    public boolean serviceStarted;

    // MediaProjection获取结果回调
    public void onProjectionAcquired(MediaProjection projection) {
        // A null projection can come from getMediaProjection in startForegroundRecording; the mode
        // set by startCapture chooses the pipeline.
        if (projection != null) {
            this.projection = projection;
            if (mode == 1) {
                startImageCapture();
            } else if (mode == 2) {
                startVideoRecording();
            }
        } else {
            hasError = true;
            updateState(5, "未获取到MediaProjection对象");
        }
    }

    // 开始录制
    public void startRecording() {
        if (hasError) {
            updateState(5, "启动异常");
        } else {
            // If the recorder is not prepared yet the start is deferred through startPending.
            // Internal audio (audioSource 2) is started either way.
            if (recorder != null) {
                recorder.start();
                updateState(2, null);
            } else {
                startPending = true;
            }
            if (audioSource == 2) {
                AudioRecordUtil.getInstance().startRecording();
            }
        }
    }

    // 启动录屏服务
    public void startCapture(int mode) {
        // projectionIntent exists only after onActivityResult received RESULT_OK; it travels to
        // the service under "extra_intent", the key startForegroundRecording reads.
        if (projectionIntent != null) {
            this.mode = mode;
            try {
                Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
                Intent intent = new Intent(context, ScreenRecordService.class);
                intent.putExtra("extra_intent", projectionIntent);
                context.startService(intent);
                hasError = false;
            } catch (Exception e) {
                hasError = true;
                updateState(5, "启动录屏服务异常e:" + e);
            }
        } else {
            hasError = true;
            updateState(5, "启动录屏服务参数缺失");
        }
    }

    // 停止录屏
    public void stopRecording() {
        // cleanup stops and releases the recorder first, which finalizes the MP4 before the file
        // check. With internal audio the state becomes 3 and AudioListener muxes once the audio
        // stops; mode 1 reports nothing here.
        cleanup();
        if (mode == 2) {
            if(getRecordFile() != null){
                if (audioSource == 2) {
                    updateState(3, null);
                    AudioRecordUtil.getInstance().stopRecording();
                } else {
                    updateState(4, null);
                }
            }else{
                updateState(5, "视频文件不存在");
            }

        }
    }

    private void stopService() {
        if (serviceStarted) {
            try {
                Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
                Intent intent = new Intent(context, ScreenRecordService.class);
                context.stopService(intent);
                serviceStarted = false;
            } catch (Exception e) {
                LogUtils2.d("ScreenRecordUtil", " stopService e:" + e);
            }
        }
    }

    // 音视频合成
    private void muxAudioVideo() {
        // With no audio file the video alone is reported as success; otherwise the mux runs in the
        // background and MuxerListener reports the result.
        String audioPath = AudioRecordUtil.getInstance().getOutputPath();
        if (!TextUtils.isEmpty(audioPath)) {
            if (muxPath == null) {
                muxPath = SDCardUtils.getRootDirPath(ProtocolManager.getInstance().getHostProvider().getAppContext()) + "/media_mux.mp4";
            }
            MediaMuxerUtil.muxInBackground(outputPath, audioPath, muxPath, new MuxerListener(this));
        } else {
            updateState(4, null);
        }
    }

    /**
     * Both outcomes report success (4); on failure the partial mux file is deleted so
     * getOutputFile falls back to the plain video.
     */
    private class MuxerListener implements MediaMuxerUtil.MediaMuxerListener {
        private final ScreenRecordUtil owner;

        MuxerListener(ScreenRecordUtil owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess() {
            owner.updateState(4, null);
        }

        @Override
        public void onFailure() {
            if (!TextUtils.isEmpty(owner.muxPath)) {
                new File(owner.muxPath).delete();
            }
            owner.updateState(4, null);
        }
    }

    /**
     * Callbacks act only while state is 3, meaning stopRecording is waiting on the audio; at any
     * other time they are ignored.
     */
    private class AudioListener implements AudioRecordUtil.AudioRecordListener {
        private final ScreenRecordUtil owner;

        AudioListener(ScreenRecordUtil owner) {
            this.owner = owner;
        }

        @Override
        public void onRecordSuccess() {
            if (owner.state == 3) {
                owner.muxAudioVideo();
            }
        }

        @Override
        public void onRecordFailure() {
            if (owner.state == 3) {
                owner.updateState(4, null);
            }
        }
    }

    // 使用PixelCopy截取窗口指定区域
    public void captureScreenshot(@NonNull Window window, @NonNull Rect rect) {
        // The callback handler runs on its own thread, which cleanup later quits. Size comes from
        // the rect: (0,100,1080,700) gives a 1080x600 bitmap; a zero or negative size makes
        // createBitmap throw, which ends in state 5.
        try {
            readerThread = new HandlerThread("ImageReaderThread");
            readerThread.start();
            Handler handler = new Handler(readerThread.getLooper());
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            PixelCopy.request(window, rect, bitmap, copyResult -> onScreenshotResult(handler, bitmap, copyResult), handler);
        } catch (Exception e) {
            updateState(5, "快捷截图异常");
            cleanup(); // 释放资源
        }
    }

    // 启动内录
    private void startAudioRecording() {
        try {
            AudioRecordUtil.getInstance().prepare(projection, startPending, new AudioListener(this));
        } catch (Exception e) {
            LogUtils2.d("ScreenRecordUtil", "ScreenRecordUtil startRecording e:" + e.getMessage());
        }
    }

    private void startImageCapture() {
        // A width or height of 0 falls back to the screen size. Buffering two images lets one be
        // read while the next arrives.
        int imageWidth = width > 0 ? width : ScreenUtils.getScreenWidth();
        int imageHeight = height > 0 ? height : ScreenUtils.getScreenHeight();
        imageReader = ImageReader.newInstance(imageWidth, imageHeight, PixelFormat.RGBA_8888, 2);
        displayThread = new HandlerThread("ImageVirtualDisplayThread");
        displayThread.start();
        // The virtual display renders the projected screen at 160 dpi straight into the reader's
        // surface, on its own thread.
        virtualDisplay = projection.createVirtualDisplay("ScreenShot", imageWidth, imageHeight, 160, // dpi
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
            imageReader.getSurface(), null,
            new Handler(displayThread.getLooper()));
        // 控制访问图像的回调
        readerThread = new HandlerThread("ImageReaderThread");
        readerThread.start();
        Handler handler = new Handler(readerThread.getLooper());
        // Each available-image event schedules a delayed read on the reader thread; the first read
        // that succeeds detaches the listener and clears the rest.
        imageReader.setOnImageAvailableListener(reader -> postDelayedRead(handler, reader), handler);
    }

    private void startVideoRecording() {
        // Old output is deleted first, so getRecordFile only ever finds a file written by this
        // session.
        if (TextUtils.isEmpty(outputPath)) {
            outputPath = SDCardUtils.getRootDirPath(ProtocolManager.getInstance().getHostProvider().getAppContext()) + "/record_screen.mp4";
        }
        // 先删除旧文件
        try {
            File outputFile = getRecordFile();
            if (outputFile != null) {
                outputFile.delete();
            }
            if (!TextUtils.isEmpty(muxPath)) {
                new File(muxPath).delete();
            }
        } catch (Exception e) {
            LogUtils2.d("ScreenRecordUtil", "删除文件异常：" + e);
        }
        // MediaRecorder requires this order: sources before the output format, and the format
        // before the file, size and encoders. The audio source and encoder are set only for the
        // microphone (1).
        recorder = new MediaRecorder();
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        if (audioSource == 1) {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(outputPath);
        int videoWidth = width > 0 ? width : ScreenUtils.getScreenWidth();
        int videoHeight = height > 0 ? height : ScreenUtils.getScreenHeight();
        recorder.setVideoSize(videoWidth, videoHeight);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // 5 * 1024 * 1024 = 5,242,880 bits per second.
        recorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        recorder.setVideoFrameRate(30);
        if (audioSource == 1) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        try {
            // getSurface is valid only after prepare; the virtual display then mirrors the screen
            // into the encoder's surface.
            recorder.prepare();
            Surface surface = recorder.getSurface();
            virtualDisplay = projection.createVirtualDisplay("ScreenRecorder", videoWidth, videoHeight, 160, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
            if (startPending) {
                recorder.start();
                updateState(2, null);
            }
            if (audioSource == 2) {
                startAudioRecording();
            }
        } catch (Exception e) {
            LogUtils2.d("ScreenRecordUtil", "ScreenRecordUtil startRecord e:" + e.getMessage());
            hasError = true;
            cleanup(); // 释放资源
            updateState(5, "MediaRecorder启动异常");
        }
    }

    // 请求录屏权限
    public void requestProjection(@NonNull Activity activity) {
        // 使用 Activity 的 startActivityForResult 来请求录屏权限
        MediaProjectionManager projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The result arrives in the activity's onActivityResult, which forwards it to this class's
        // onActivityResult with the same requestCode.
        Intent intent = projectionManager.createScreenCaptureIntent();
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The code is stored before either branch, so the consent result can be matched whichever path
     * is taken.
     */
    public void launchPermissionFlow(@NonNull Activity activity, int requestCode, int mode) {
        this.requestCode = requestCode;
        if (mode == 2 && coverSupported) {
            activity.startActivity(new Intent(activity, ScreenRecordCoverActivity.class));
        } else {
            requestProjection(activity);
        }
    }

    public RecordStateListener getListener() {
        return listener;
    }

    /**
     * Returns null when no path is set or the file does not exist yet.
     */
    private File getRecordFile() {
        if (!TextUtils.isEmpty(outputPath)) {
            File file = new File(outputPath);
            return file.exists() ? file : null;
        }
        return null;
    }

    /**
     * With internal audio the muxed file is preferred, but only if it exists and has content; an
     * empty or missing one falls back to the plain video.
     */
    public File getOutputFile() {
        if (audioSource == 2 && !TextUtils.isEmpty(muxPath)) {
            File file = new File(muxPath);
            if (file.exists() && file.length() > 0) {
                return file;
            }
        }
        return getRecordFile();
    }

    /**
     * onStop fires when the system or any other code ends the projection, so the whole session is
     * torn down and reported as failed.
     */
    private void createCallback() {
        projectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                LogUtils2.d("ScreenRecordUtil", "MediaProjection已被系统停止，释放所有录屏资源");
                hasError = true;
                cleanup();
                updateState(5, "录屏权限被系统收回，投屏已关闭");
            }
        };
    }

    /**
     * Capture is refused in ReaderCache debug mode and after any PixelCopy failure.
     */
    public boolean canCapture() {
        return !ReaderCache.getInstance().debugMode && !captureFailed;
    }

    /**
     * Pending callbacks on the screenshot thread are dropped before the result is reported;
     * cleanup then quits that thread.
     */
    public void onScreenshotResult(Handler handler, Bitmap finalBitmap, int copyResult) {
        handler.removeCallbacksAndMessages(null);
        if (copyResult == PixelCopy.SUCCESS) {
            updateState(4, finalBitmap);
        } else {
            captureFailed = true;
            updateState(5, "快捷截图失败");
        }
        cleanup();
    }

    /**
     * acquireLatestImage returns null when no frame is ready, and the method then exits without
     * reporting, waiting for another posted read.
     */
    private void processImage(ImageReader imageReader, Handler handler) {
        try (Image image = imageReader.acquireLatestImage()) {
            if (image == null) {
                return;
            }
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            Image.Plane[] planes = image.getPlanes();
            if (planes.length > 0) {
                Image.Plane plane = planes[0];
                ByteBuffer buffer = plane.getBuffer();
                if (buffer != null) {
                    // 及时置空监听器
                    if (ScreenRecordUtil.this.imageReader != null) {
                        // The listener is cleared before any work so later frames cannot schedule
                        // more reads for a capture that is already done.
                        ScreenRecordUtil.this.imageReader.setOnImageAvailableListener(null, null);
                    }
                    int pixelStride = plane.getPixelStride();
                    int rowStride = plane.getRowStride();
                    // Rows may be wider than the image. With width 1080, pixelStride 4 and
                    // rowStride 4352, rowPadding is 32, so the bitmap is 1088 wide and is then
                    // cropped to 1080.
                    int rowPadding = rowStride - pixelStride * imageWidth;
                    // 创建位图
                    Bitmap bitmap = Bitmap.createBitmap(pixelStride != 0 ? imageWidth + rowPadding / pixelStride : imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    // 存在行填充时裁剪为实际图像尺寸
                    Bitmap finalBitmap = rowPadding > 0 ? Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight) : bitmap;
                    // 移除异步回调
                    handler.removeCallbacksAndMessages(null);
                    // Bitmaps are ARGB_8888 and the reader is RGBA_8888, both 4 bytes per pixel,
                    // so the raw buffer copies directly.
                    updateState(4, finalBitmap);
                    cleanup(); // 释放资源
                }
            }
        } catch (Exception e) {
            // 移除异步回调
            handler.removeCallbacksAndMessages(null);
            updateState(5, "录制图片异常");
            cleanup(); // 释放资源
        }
    }

    public void postDelayedRead(Handler handler, ImageReader imageReader) {
        // The read runs 500 ms after the event, so acquireLatestImage takes whichever frame is
        // newest at that time.
        handler.postDelayed(() -> processImage(imageReader, handler), 500);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.requestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                projectionIntent = data;
                updateState(1, null);
            } else {
                updateState(5, "未授权");
            }
        }
    }

    /**
     * The listener does see 4 or 5, but state drops back to 0 right after, so checks such as state
     * == 3 fail once a session has ended.
     */
    private void updateState(int newStatus, Object data) {
        state = newStatus;
        if (listener != null) {
            listener.onStateChanged(state, data);
        }
        if (state == 4 || state == 5) {
            state = 0;
        }
    }

    public void startForegroundRecording(Intent intent, Service service) {
        // Set before the null check so that stopService below really stops the service that called
        // in.
        serviceStarted = true;
        if (intent == null || service == null) {
            hasError = true;
            stopService();
            updateState(5, "录屏服务异常");
            return;
        }
        try {
            Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
            int sdkVersion = Build.VERSION.SDK_INT;
            // 创建渠道
            NotificationChannel channel = new NotificationChannel("id_screen_record", "屏幕录制", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(context, "id_screen_record").setContentTitle("屏幕录制中").setSmallIcon(R.drawable.icon).build();
            // From Q on, the media projection service type must be declared when the service
            // enters the foreground.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else {
                service.startForeground(1, notification);
            }
            // 获取 MediaProjection 对象
            MediaProjectionManager projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // The intent returned by the consent screen is replayed with RESULT_OK to obtain the
            // projection.
            MediaProjection mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, intent.getParcelableExtra("extra_intent"));
            // The callback is registered with a null handler and is unregistered in resetState
            // before the projection is stopped.
            createCallback();
            if (mediaProjection != null && projectionCallback != null) {
                mediaProjection.registerCallback(projectionCallback, null);
            }
            onProjectionAcquired(mediaProjection);
        } catch (Exception e) {
            hasError = true;
            cleanup(); // 释放资源
            updateState(5, "录屏异常e:" + e);
        }
    }

    /**
     * Releases capture resources and then stops the foreground service; it is called from success,
     * failure and stop paths.
     */
    public void cleanup() {
        resetState();
        stopService();
    }

    /**
     * A recorder that captured no data throws from stop, so that is caught alone and release still
     * runs. The callback is removed before projection.stop so that stopping does not re-enter
     * cleanup through onStop. An exception elsewhere in the outer try skips the releases that
     * follow it.
     */
    public void resetState() {
        try {
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (Exception e) {
                    LogUtils2.d("ScreenRecordUtil", "recorder stop e:" + e);
                }
                recorder.release();
                recorder = null;
            }
            if (imageReader != null) {
                imageReader.setOnImageAvailableListener(null, null);
                imageReader.close();
                imageReader = null;
            }
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            if (projection != null && projectionCallback != null) {
                projection.unregisterCallback(projectionCallback);
                projectionCallback = null;
            }
            if (projection != null) {
                projection.stop();
                projection = null;
            }
            if (readerThread != null) {
                readerThread.quitSafely();
                readerThread = null;
            }
            if (displayThread != null) {
                displayThread.quitSafely();
                displayThread = null;
            }
        } catch (Exception e) {
            LogUtils2.d("ScreenRecordUtil", "resetState e:" + e);
        }
    }

    /**
     * 1 records the microphone through MediaRecorder, 2 records audio separately through
     * AudioRecordUtil and muxes it; any other value records video only.
     */
    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    /**
     * Must be set before the recorder is prepared to take effect there; afterwards startRecording
     * is the way to start.
     */
    public void setPendingStart(boolean startPending) {
        this.startPending = startPending;
    }

    /**
     * There is one listener; a new one replaces the previous one.
     */
    public void setListener(RecordStateListener listener) {
        this.listener = listener;
    }
}
