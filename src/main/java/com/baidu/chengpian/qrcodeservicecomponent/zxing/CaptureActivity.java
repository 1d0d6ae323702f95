/*
 * Base activity for a camera barcode scanner that keeps one camera manager and one message handler
 * per resumed session, and routes zoom, picture, preview and decode requests through them.
 * onResume builds a fresh camera manager and resets the session state. It then opens the camera
 * through initCamera, either at once or when surfaceCreated reports the preview surface. onPause
 * saves the zoom, stops the handler and releases the camera. A decoded result, an image path to
 * decode or a preview restart that arrives while no handler exists is parked in a field and
 * replayed by initCamera once the handler is created. Decoded results reach the registered
 * QRCodeListener through handleDecode, and subclasses supply the screen orientation and may
 * override the empty hooks.
 */
package com.baidu.chengpian.qrcodeservicecomponent.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import camera.CameraManager;
import com.baidu.chengpian.qrcodeservicecomponent.R;
import com.baidu.chengpian.qrcodeservicecomponent.listener.QRCodeListener;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.ViewfinderView.DecodeMode;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.camera.open.CameraFacing;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import app.util5.TaskExecutor2;
import app.preview.CaptureResultListener;
import app.preview.PreviewFrameDrawer;
import app.qrcode.ProductActionMenu;
import result.ProductActionMenuFactory;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * This activity opens the camera and does the actual scanning on a background
 * thread.
 * 
 * @ignore
 */
// Camera API 1 is deprecated
@SuppressWarnings("deprecation")
public abstract class CaptureActivity extends BaseFragmentActivity implements
        SurfaceHolder.Callback {
    
    public static String[] SCAN_URLS = new String[] {"http://zxing.appspot.com/scan", "zxing://scan/"};
    
    public static Collection<ResultMetadataType> RESULT_METADATA_TYPES = EnumSet.of(ResultMetadataType.ISSUE_NUMBER,
        ResultMetadataType.SUGGESTED_PRICE, ResultMetadataType.ERROR_CORRECTION_LEVEL, ResultMetadataType.POSSIBLE_COUNTRY);
    
    /**
     * Set when a preview restart is requested before the handler exists; initCamera replays it
     * with no delay and then clears it.
     */
    public boolean restartPreviewPending = false;
    public boolean isResumed = false;
    /**
     * Set by initCamera() so the next onResumeInitCamera registers the surface callback, treats
     * the surface as present and opens the camera immediately instead of waiting for
     * surfaceCreated.
     */
    public boolean cameraInitRequested = false;
    public boolean isNeedFull = false;

    public ViewfinderView viewfinderView;
    /**
     * Facing-to-id map, null until switchCamera first builds it; initCamera uses it to reopen the
     * chosen facing after each resume creates a new CameraManager.
     */
    public Map<CameraFacing, Integer> cameraIdsByFacing;
    public CameraFacing cameraFacing = CameraFacing.BACK;
    public SurfaceView qrSurfaceView;
    public ProgressBar qrcodeLoadingView;
    /**
     * True from surfaceCreated until surfaceDestroyed, or once onResumeInitCamera forces it for a
     * requested init; it keeps surfaceCreated from opening the camera a second time.
     */
    public boolean hasSurface;
    public boolean saveHistory;

    /**
     * Decode result held while no handler exists; sendDecodeResult forwards it once one does.
     */
    public Result pendingResult;
    public IntentSource intentSource;
    public Result lastResult;
    public String sourceUrl;
    /**
     * Image path held while no handler exists; initCamera decodes it after creating the handler.
     */
    public String pendingBitmapPath;

    /**
     * Fixed zoom increment; 0 means initZoomStep has not yet settled on a value.
     */
    public int zoomStep = 0;

    public Collection<BarcodeFormat> decodeFormats;
    public Map<DecodeHintType, ?> decodeHints;
    public String characterSet;

    public AutoFinishMonitor inactivityTimer;
    public AppConfigManager beepManager;
    public CameraManager cameraManager;
    public CaptureActivityHandler handler;
    public PreviewFrameDrawer previewCallback;
    public QRCodeListener qrCodeListener;
    
    /**
     * Zoom captured in onPause and reapplied on resume; -1, also what getCurrentZoomSize returns
     * on failure, means there is nothing to restore.
     */
    public int savedZoom = -1;

    /**
     * 拍照
     * 
     * @param actionResult
     *            接口回调
     */
    public void doTakePicture(CaptureResultListener actionResult) {
        // Does nothing without a camera manager; the front camera uses the raw capture path and
        // every other facing uses takePicture2, both reporting to actionResult.
        if (cameraManager != null) {
            if (cameraFacing == CameraFacing.FRONT) {
                cameraManager.takePictureRaw(actionResult);
            } else {
                cameraManager.takePicture2(actionResult);
            }
        }

    }

    /**
     * 获取当前缩放大小
     * 
     * @return 当前缩放大小 success >=0 , fail < 0
     */
    public int getCurrentZoomSize() {
        // A null camera manager, a missing camera, unsupported zoom or a parameter error all end
        // in -1, which restoreZoom treats as nothing to restore.
        try {
            Camera camera = cameraManager.getCamera();

            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();

                if (parameters.isZoomSupported()) {
                    return parameters.getZoom();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return -1;
    }
    
    /**
     * Called from onPause before releaseCamera, so the zoom is read while the camera is still
     * held.
     */
    public final void saveCurrentZoom() {
        savedZoom = getCurrentZoomSize();
    }
    
    public final void restoreZoom() {
        // Runs after the camera is reopened in onResumeInitCamera; a saved -1 skips restoring.
        if (savedZoom >= 0) {
            try {
                Camera camera = cameraManager.getCamera();

                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();

                    if (parameters.isZoomSupported()) {
                        parameters.setZoom(savedZoom);
                        camera.setParameters(parameters);
                        startAutoFocus();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理放大、缩小
     * 
     * @param scale
     *            缩放因子（大于1）
     * @param zoomOut
     *            true 时放大，false 缩小
     */
    public void handleZoom(float scale, boolean zoomOut) {

        try {
            Camera camera = cameraManager.getCamera();

            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();

                if (parameters.isZoomSupported()) {
                    int maxZoom = parameters.getMaxZoom();
                    int curZoom = parameters.getZoom();
                    // Only the first call sets the step, from the zoom range still left above the
                    // current level at that moment.
                    initZoomStep(maxZoom - curZoom);

                    if (zoomOut && curZoom < maxZoom) {
                        // Zooming in multiplies by scale but moves at least zoomStep. With curZoom
                        // 10, scale 1.2 and zoomStep 7, ceil(12) is 12, which is not above 17, so
                        // 17 is used, then capped at maxZoom. From curZoom 0 the product stays 0,
                        // so the step alone moves it.
                        int zoomRet = (int) Math.ceil(curZoom * scale);

                        if (zoomRet <= curZoom + zoomStep) {
                            zoomRet = curZoom + zoomStep;
                        }

                        zoomRet = zoomRet > maxZoom ? maxZoom : zoomRet;
                        parameters.setZoom(zoomRet);
                        camera.setParameters(parameters);
                        startAutoFocus();
                    } else if (!zoomOut && curZoom > 0) {
                        // Zooming out divides by scale but moves at least zoomStep. With curZoom
                        // 10, scale 1.2 and step 7, ceil(8.33) is 9, which is not below 3, so 3 is
                        // used; the result is floored at 0.
                        int zoomRet = (int) Math.ceil(curZoom / scale);

                        if (zoomRet >= curZoom - zoomStep) {
                            zoomRet = curZoom - zoomStep;
                        }

                        zoomRet = zoomRet < 0 ? 0 : zoomRet;
                        parameters.setZoom(zoomRet);
                        camera.setParameters(parameters);
                        startAutoFocus();
                    } else if (zoomOut && curZoom >= maxZoom) {
                        zoomHint();
                    }
                } else {
                    // Also reached when the device reports that zoom is unsupported.
                    zoomHint();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理放大、缩小(固定步长)
     * 
     * @param zoomOut
     *            true 时放大，false 缩小
     */
    public void handleZoom(boolean zoomOut) {

        try {
            Camera camera = cameraManager.getCamera();

            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();

                if (parameters.isZoomSupported()) {
                    int maxZoom = parameters.getMaxZoom();
                    int curZoom = parameters.getZoom();
                    initZoomStep(maxZoom - curZoom);

                    if (zoomOut && curZoom < maxZoom) {
                        // Same clamping as the scaled variant but a pure fixed step: curZoom 20,
                        // step 15 and maxZoom 30 give 35, which is capped to 30.
                        int ret = curZoom + zoomStep;
                        ret = ret > maxZoom ? maxZoom : ret;
                        parameters.setZoom(ret);
                        camera.setParameters(parameters);
                        startAutoFocus();
                    } else if (!zoomOut && curZoom > 0) {
                        int ret = curZoom - zoomStep;
                        ret = ret < 0 ? 0 : ret;
                        parameters.setZoom(ret);
                        camera.setParameters(parameters);
                        startAutoFocus();
                    } else if (zoomOut && curZoom >= maxZoom) {
                        zoomHint();
                    }
                } else {
                    zoomHint();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化缩放步长
     */
    public final void initZoomStep(int maxZoom) {
        // The step is fixed once it is non-zero. A range of 30 gives (int) 7.5 = 7, 100 gives 25
        // capped to 15, and 0 gives 15. Ranges of 1 to 3 truncate to 0, so the step is computed
        // again on the next call.
        if (zoomStep == 0) {
            if (maxZoom > 0) {
                zoomStep = (int) (maxZoom * 0.25);
                zoomStep = zoomStep > 15 ? 15 : zoomStep;
            } else {
                zoomStep = 15;
            }
        }
    }

    /**
     * 缩放已经最大、或者设备不支持时回调
     */
    public void zoomHint() {
    }

    /**
     * 获取相机
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void changeFinderMode(DecodeMode mode) {
        // Needs both views; the loading indicator is hidden only in scan mode and shown for every
        // other mode, such as bitmap decoding.
        if (viewfinderView != null && qrcodeLoadingView != null) {
            viewfinderView.changeMode(mode);

            if (mode == DecodeMode.MODE_SCAN) {
                qrcodeLoadingView.setVisibility(View.GONE);
            } else {
                qrcodeLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void notifyQRCodeResult(Result rawResult, ProductActionMenu menu, Bitmap barcode) {
        // The menu built for the result is dismissed first, and the listener receives the menu's
        // result text rather than text read from rawResult.
        menu.dismiss();

        if (qrCodeListener != null) {
            qrCodeListener.onQRCodeTextReturn(menu.getResultText(), barcode);
        }
    }

    /**
     * 图片解码失败时回调
     */
    public void decodeImageFailed() {
    }

    /**
     * 判断相机是否可以显示预览图片
     */
    public boolean isFlymeCameraCanUse() {
        // True only if a read-then-write round trip of the camera parameters completes; a missing
        // camera or any exception, including a null camera manager, yields false.
        boolean out = false;

        try {
            Camera camera = cameraManager.getCamera();
            if(null != camera){
                Camera.Parameters parameters = camera.getParameters();
                camera.setParameters(parameters);
                out = true;
            }
        } catch (Exception e) {
        }
        return out;
    }

    /**
     * 通过反射读取相机的 mHasPermission 判断相机是否可用
     */
    public boolean isOppoCanUseCamera() {
        // The first block runs a parameter round trip, logging any failure, before the permission
        // flag is read.
        try {
            Camera camera = cameraManager.getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                camera.setParameters(parameters);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Starts true, so a failed reflective lookup, such as a camera class without
        // mHasPermission, still reports the camera usable; only a missing camera or a false flag
        // returns false.
        boolean ret = true;

        try {
            Camera camera = cameraManager.getCamera();

            if (camera != null) {
                Field field = camera.getClass().getDeclaredField("mHasPermission");
                field.setAccessible(true);
                ret = (Boolean) field.get(camera);
            } else {
                ret = false;
            }
        } catch (Throwable e) {
        }

        return ret;
    }

    /**
     * 检查当前相机是否可用，子类可覆盖
     */
    public void checkOppoCamera() {
    }

    /**
     * 解码错误提示，子类可覆盖
     */
    public void showDecodeErrToast() {
    }

    public void setDrawPreviewCallback(PreviewFrameDrawer previewCallback) {
        this.previewCallback = previewCallback;
    }

    public PreviewFrameDrawer getPreviewCallback() {
        return previewCallback;
    }

    public void getPreviewFrame() {
        // Without a handler the request is dropped, not parked.
        if (handler != null) {
            handler.sendEmptyMessage(R.id.start_preview_frame);
        }
    }

    public void setFinderView(ViewfinderView finderView) {
        this.viewfinderView = finderView;

        if (viewfinderView != null) {
            // The view gets the camera manager current at this call; onResume replaces the manager
            // with a new instance.
            viewfinderView.setCameraManager(cameraManager);
        }
    }

    public void drawViewfinder() {
        if (viewfinderView != null) {
            viewfinderView.drawViewfinder();
        }
    }

    /**
     * 显示状态栏
     */
    @Override
    public boolean showStatusBar() {
        return false;
    }

    public Handler getHandler() {
        return handler;
    }
    
    public final void onCameraOpenFailed() {
        
    }

    public final void initCamera(SurfaceHolder surfaceHolder) {

        // A null holder is thrown here, outside the try block below, so it is not caught.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        // 如果已经打开则别再多余初始化
        if (cameraManager.isOpen()) {
            return;
        }

        try {

            if (null != cameraIdsByFacing) {
                // Applies the facing chosen by switchCamera, because each resume builds a fresh
                // manager; a missing or negative id leaves the manager's id unchanged.
                Integer cameraId = cameraIdsByFacing.get(cameraFacing);

                if (null != cameraId && cameraId >= 0) {
                    cameraManager.setCameraId(cameraId);
                }
            }

            cameraManager.setPreviewDisplay(surfaceHolder);

            // The handler lives until onPause quits and nulls it, so it is created only once per
            // session.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, decodeHints,
                    characterSet, cameraManager);
            }

            // Flushes a decode result parked in pendingResult while no handler existed; with
            // nothing parked, no message is sent.
            sendDecodeResult(null, null);

            // Replays a restart requested before the handler existed; the flag is then cleared
            // either way.
            if (restartPreviewPending) {
                restartPreviewAfterDelay(0L);
            }
            
            restartPreviewPending = false;
            
            // Decodes an image path that decodeBitmap parked earlier.
            if (!TextUtils.isEmpty(pendingBitmapPath)) {
                decodeBitmap(pendingBitmapPath);
            }
            
            checkOppoCamera();
        } catch (Exception e) {
            // The camera check runs on failure as well as on success.
            checkOppoCamera();
            onCameraOpenFailed();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Ignores repeat callbacks once a surface is recorded; the camera opens here only while
        // resumed, otherwise onResumeInitCamera does it.
        if (!hasSurface) {
            hasSurface = true;

            if (isResumed) {
                initCamera(holder);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next resume wait for surfaceCreated again instead of opening
        // the camera at once.
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * A valid barcode has been found, so pass the results to the listener.
     * 
     * @param rawResult
     *            The contents of the barcode.
     * @param barcode
     *            A greyscale bitmap of the camera data which was decoded.
     * @param scaleFactor
     *            amount by which thumbnail was scaled
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {

        // Restarts the inactivity timer and records the result; a non-null lastResult makes the
        // back key restart scanning for NONE and ZXING_LINK sources.
        inactivityTimer.startTimer();
        lastResult = rawResult;
        ProductActionMenu menu = ProductActionMenuFactory.create(this, rawResult);

        // onResume sets intentSource to NONE on every resume; only the four listed sources reach
        // the listener, and any other value drops the result.
        switch (intentSource) {
        case NATIVE_APP_INTENT:
        case PRODUCT_SEARCH_LINK:
        case ZXING_LINK:
        case NONE:
            notifyQRCodeResult(rawResult, menu, barcode);
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasSurface = false;
        inactivityTimer = new AutoFinishMonitor(this);
        beepManager = new AppConfigManager(this);
    }

    @Override
    public void onDestroy() {
        inactivityTimer.pause();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A native-app caller gets RESULT_CANCELED; a NONE or ZXING_LINK source that
                // already shows a result goes back to scanning and consumes the key; otherwise the
                // normal back handling applies.
                if (intentSource == IntentSource.NATIVE_APP_INTENT) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return true;
                } else if ((intentSource == IntentSource.NONE || intentSource == IntentSource.ZXING_LINK)
                        && lastResult != null) {
                    restartPreviewAfterDelay(0L);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Handle these events so they don't launch the Camera app
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {

        try {
            isResumed = false;
            
            // The zoom is read here, before the camera is released further down.
            saveCurrentZoom();
            
            if (handler != null) {
                // Quitting and nulling the handler makes later requests park in the pending fields
                // until initCamera builds a new one.
                handler.quitSynchronously();
                handler = null;
            }

            inactivityTimer.unregisterBatteryReceiver();
            // 延迟500ms关闭beepManager
            TaskExecutor2.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Closes the beep manager 500 ms after the pause, reached through the static
                    // accessor.
                    if (null != CaptureActivity.this.getBeepManager(CaptureActivity.this)) {
                        CaptureActivity.this.getBeepManager(CaptureActivity.this).close();
                    }
                }

            }, 500);

            if (cameraManager != null) {
                cameraManager.releaseCamera();
            }

            // The callback is removed only when no surface exists; with a live surface it stays
            // registered, and onResumeInitCamera goes straight to initCamera.
            if (!hasSurface) {
                SurfaceHolder surfaceHolder = qrSurfaceView.getHolder();
                surfaceHolder.removeCallback(this);
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Cancels the pending 150-second timeout, since the keep-screen-on flag is already
            // cleared here.
            TaskExecutor2.removeCallbacks(clearKeepScreenOnTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    public static AppConfigManager getBeepManager(CaptureActivity activity) {
        return activity.beepManager;
    }

    public Runnable clearKeepScreenOnTask = new Runnable() {

        @Override
        public void run() {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Keeps the screen on for 150 s (150 * 1000 ms) after each resume, after which
        // clearKeepScreenOnTask drops the flag.
        TaskExecutor2.postDelayed(clearKeepScreenOnTask, 150 * 1000);
        isResumed = true;
        // A new CameraManager per resume pairs with onPause releasing the old one; handler and
        // lastResult are reset so that initCamera builds a fresh handler.
        cameraManager = new CameraManager(getApplication());
        handler = null;
        lastResult = null;

        // 设置当前方向
        setOnResumeScreenOrientation();

        resetViewfinder();

        beepManager.resume();

        inactivityTimer.registerBatteryReceiver();

        Intent intent = getIntent();
        // History saving defaults to true when there is no intent or no SAVE_HISTORY extra.
        saveHistory = intent == null || intent.getBooleanExtra("SAVE_HISTORY", true);

        // Session decode settings are reset before the camera opens, so the handler is built with
        // null formats and a null character set.
        intentSource = IntentSource.NONE;
        sourceUrl = null;
        decodeFormats = null;
        characterSet = null;

        onResumeInitCamera();
    }

    // 设置初始OnResume的影像方向
    public abstract void setOnResumeScreenOrientation();

    public void onResumeInitCamera() {
        SurfaceHolder surfaceHolder = qrSurfaceView.getHolder();

        // Three paths: an existing surface opens the camera now; a request from initCamera()
        // registers the callback, assumes the surface exists and opens now; otherwise the callback
        // waits for surfaceCreated.
        if (hasSurface || cameraInitRequested) {

            if (cameraInitRequested) {
                surfaceHolder.addCallback(this);
                hasSurface = true;
            }

            initCamera(surfaceHolder);
            cameraInitRequested = false;
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }
        
        // Runs even when opening the camera is deferred to surfaceCreated.
        restoreZoom();

        // Switches to scan mode only while the loading indicator is not visible, so a bitmap
        // decode in progress keeps its loading state.
        if (qrcodeLoadingView != null && qrcodeLoadingView.getVisibility() != View.VISIBLE) {
            changeFinderMode(DecodeMode.MODE_SCAN);
        }
    }

    public void startAutoFocus() {
        try {
            if (cameraManager != null)
                cameraManager.cancelAutoFocus();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新启动扫描
     * 
     * @param delayMS
     *            预览重启延时
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // Without a handler the restart is parked for initCamera; the viewfinder is reset in both
        // cases, which also clears lastResult.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        } else {
            restartPreviewPending = true;
        }

        resetViewfinder();
    }

    /**
     * 统一通知到成功解码的结果
     * 
     * @param barcode
     *            解析后的bitmap
     * @param result
     *            解析后的结果
     */
    public final void sendDecodeResult(Bitmap barcode, Result result) {
        // With no handler, the argument replaces any parked result, so a null call clears it. With
        // a handler, a null argument flushes the parked result, and the parked value is cleared
        // afterwards.
        if (handler == null) {
            pendingResult = result;
        } else {
            if (null != result) {
                pendingResult = result;
            }

            if (null != pendingResult) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, pendingResult);
                handler.sendMessage(message);
            }

            pendingResult = null;
        }
    }

    /**
     * 重置截取含
     */
    public final void resetViewfinder() {

        // Clearing lastResult returns the back key to its normal handling for NONE and ZXING_LINK
        // sources.
        if (viewfinderView != null) {
            viewfinderView.setVisibility(View.VISIBLE);
        }

        lastResult = null;
    }

    public void setQRCodeListener(QRCodeListener qrCodeListener) {
        this.qrCodeListener = qrCodeListener;
    }

    /**
     * 暂停二维码识别
     */
    public void pauseQRThread() {

        // 禁止扫码事件后台刷新
        if (handler != null) {
            // Asks the decode loop to pause, then restores scan mode, which hides the loading
            // indicator.
            handler.sendEmptyMessage(R.id.decode_pause);
        }

        changeFinderMode(DecodeMode.MODE_SCAN);
    }

    /**
     * 标记在onResume时初始化相机
     */
    public void initCamera() {
        // Only sets a flag; the camera opens in the next onResumeInitCamera.
        cameraInitRequested = true;
    }

    public void playBeep() {
        if (beepManager != null) {
            beepManager.playBeep();
        }
    }

    /**
     * 处理本地bitmap获取二维码结果
     * 
     * @param path
     *            图片地址
     */
    public void decodeBitmap(String path) {
        // Enters bitmap mode, which shows the loading indicator, before handing the path to the
        // handler or parking it until initCamera runs.
        changeFinderMode(DecodeMode.MODE_BITMAP);

        if (handler != null) {
            Message message = Message.obtain(handler, R.id.qr_bitmap_request, path);
            handler.sendMessage(message);
            pendingBitmapPath = null;
        } else {
            pendingBitmapPath = path;
        }
    }

    public boolean isNeedFull() {
        return isNeedFull;
    }

    /**
     * 监听相机切换(默认后置)
     */
    public void switchCamera() {
        try {
            // The id map is built on the first switch and kept for later resumes.
            if (cameraIdsByFacing == null) {
                cameraIdsByFacing = new HashMap<CameraFacing, Integer>();
                cameraManager.buildCameraIdMap(cameraIdsByFacing);
            }

            // The facing toggles even when the new facing has no usable id; in that case the
            // camera is not reconfigured.
            if (cameraFacing == CameraFacing.BACK) {
                cameraFacing = CameraFacing.FRONT;
            } else if (cameraFacing == CameraFacing.FRONT) {
                cameraFacing = CameraFacing.BACK;
            }

            Integer cameraId = cameraIdsByFacing.get(cameraFacing);

            if (null != cameraId && cameraId >= 0) {
                SurfaceHolder surfaceHolder = qrSurfaceView.getHolder();
                cameraManager.reconfigure(surfaceHolder, cameraId);
                checkOppoCamera();
            }
        } catch (Exception e) {
            // The camera check runs whether reconfiguration succeeds or throws.
            checkOppoCamera();
        }
    }
}
