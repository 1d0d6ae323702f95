/*
 * Wraps one android.hardware.Camera for barcode scanning and still capture. A caller opens the
 * camera and attaches a surface with setPreviewDisplay, then calls startPreview2.
 * requestPreviewFrame hands single frames to PreviewFrameDispatcher, and the build…Source methods
 * wrap frame bytes for ZXing, optionally cropped to the framing rectangle. That rectangle is
 * computed lazily in screen pixels, then scaled into preview-frame pixels, and both results stay
 * cached until release or a manual size replaces them. Captures store a listener that the picture
 * callbacks read and clear; open, release, preview and framing changes are synchronized on this
 * instance.
 */
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Handler;
import android.view.SurfaceHolder;

import app.preview.CaptureResultListener;
import camera2.CameraDevice;
import camera2.CameraOpener;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.camera.open.CameraFacing;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import stats2.ProtocolManager;

public final class CameraManager {
    /**
     * Static accessors through which the picture callback classes read and write this manager's
     * fields; each setter returns the value it stored.
     */
    public static boolean setCapturing(CameraManager cameraManager, boolean newCapturing) {
        cameraManager.capturing = newCapturing;
        return newCapturing;
    }

    public static CameraConfigurationManager getCameraConfig(CameraManager cameraManager) {
        return cameraManager.cameraConfig;
    }

    public static Bitmap rotatedCopy(CameraManager cameraManager, Bitmap src, float degrees) {
        return cameraManager.rotateBitmap(src, degrees);
    }

    public static CaptureResultListener getCallback(CameraManager cameraManager) {
        return cameraManager.callback;
    }

    public static CaptureResultListener setCallback(CameraManager cameraManager, CaptureResultListener newCallback) {
        cameraManager.callback = newCallback;
        return newCallback;
    }
    /**
     * Null while the camera is closed; it serves as the open test throughout.
     */
    public CameraDevice cameraHolder;
    public AutoFocusManager autoFocusManager;
    /**
     * True between startPreview2 and stopPreview2; captures and frame requests are ignored while
     * it is false.
     */
    public boolean previewing;
    public Rect framingRect;
    /**
     * The scan area in preview-frame pixels, reset to null whenever framingRect is replaced or the
     * camera is released.
     */
    public Rect framingRectInPreview;
    public CameraConfigurationManager cameraConfig;
    public PreviewFrameDispatcher previewFrameDispatcher;

    /**
     * Set once configuration has been read from an opened camera; reconfigure clears it so that a
     * new camera is read again.
     */
    public boolean parametersInitialized;
    /**
     * Holds a manual framing size requested before initialization; setPreviewDisplay applies it
     * and then zeroes it.
     */
    public int pendingWidth;
    public int pendingHeight;
    public AudioManager am;
    public boolean capturing;
    public CaptureResultListener callback;
    public int cameraId;

    /**
     * These callbacks are created during field initialization, before the constructor body runs,
     * and each is bound to this manager.
     */
    public Camera.PictureCallback photoCallback = new CameraManager$PhotoCallback(this);
    public Camera.ShutterCallback shutterCallback = new CameraManager$ShutterListener(this);
    public Camera.PictureCallback rawCallback = new CameraManager$RawPhotoCallback(this);

    public CameraManager(Context context) {
        this.capturing = false;

        this.cameraId = -1;

        this.cameraConfig = new CameraConfigurationManager(context);
        this.previewFrameDispatcher = new PreviewFrameDispatcher(cameraConfig);

        // The audio manager comes from the host application context, not from the context
        // argument, and is used only to read the ringer mode.
        this.am = (AudioManager) ProtocolManager.getInstance().getHostProvider().getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Wraps the whole frame, so width and height must match the buffer's preview size; the final
     * false tells ZXing not to mirror the image.
     */
    public com.google.zxing.PlanarYUVLuminanceSource buildFullFrameSource(byte[] data, int width, int height) {
        Rect dataRect = new Rect(0, 0, width, height);

        return new com.google.zxing.PlanarYUVLuminanceSource(data, width, height,
                dataRect.left, dataRect.top, dataRect.width(), dataRect.height(), false);
    }

    /**
     * Restricts decoding to the scan area in preview coordinates; returns null while that rect
     * cannot be computed, for example before the camera is open.
     */
    public com.google.zxing.PlanarYUVLuminanceSource buildFramingSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();

        if (null == rect) {
            return null;
        }

        return new com.google.zxing.PlanarYUVLuminanceSource(data, width, height,
                rect.left, rect.top, rect.width(), rect.height(), false);
    }

    /**
     * Does not stop the preview itself, so callers stop it first, as reconfigure does; clearing
     * both rects makes them recompute for the next camera.
     */
    public void releaseCamera() {
        synchronized (this) {
            if (cameraHolder != null) {
                cameraHolder.getCamera().release();
                cameraHolder= null;

                framingRect = null;
                framingRectInPreview = null;
            }
        }
    }

    /**
     * The listener is stored even when no picture is taken because the camera is closed or not
     * previewing.
     */
    public void takePicture2(CaptureResultListener listener) {
        try {
            if (capturing) {
                return;
            }

            this.callback = listener;

            if (cameraHolder != null && previewing) {
                // In silent or vibrate mode no shutter callback is passed; the raw slot is always
                // null, and the result arrives in the JPEG callback.
                if (isSilentMode()) {
                    cameraHolder.getCamera().takePicture(null, null, photoCallback);
                } else {
                    cameraHolder.getCamera().takePicture(shutterCallback, null, photoCallback);
                }
            }

        } catch (Throwable t) {
            // Drops the listener when takePicture throws, so it cannot receive a later capture's
            // result.
            callback = null;
            t.printStackTrace();
        }
    }

    /**
     * Works like takePicture2, but the result goes to rawCallback, which rotates by the front
     * camera's orientation.
     */
    public void takePictureRaw(CaptureResultListener callback) {
        try {
            if (capturing) {
                return;
            }

            this.callback = callback;

            if (cameraHolder != null && previewing) {
                if (isSilentMode()) {
                    cameraHolder.getCamera().takePicture(null, null, rawCallback);
                } else {
                    cameraHolder.getCamera().takePicture(shutterCallback, null, rawCallback);
                }
            }

        } catch (Throwable t) {
            this.callback = null;
            t.printStackTrace();
        }
    }

    public Camera getCamera() {
        if ( null != cameraHolder ) {
            return cameraHolder.getCamera();
        }
        return null;
    }

    public CameraConfigurationManager getConfig() {
        return cameraConfig;
    }

    public Rect getFramingRect() {
        synchronized (this) {
            if (framingRect == null) {
                if (cameraHolder == null) {
                    return null;
                }
                Point screenResolution = cameraConfig.getScreenSize();
                if (screenResolution == null) {
                    return null;
                }

                // The side is two thirds of the shorter screen dimension, and the square is
                // centred horizontally.
                int width = screenResolution.x <= screenResolution.y ?
                        screenResolution.x:screenResolution.y;

                width = width * 2 / 3;

                int x = (screenResolution.x - width) / 2;


                // The square is centred in the height left after a 92 dp top margin and a 150 dp
                // bottom margin, then shifted down 40 dp. Example: a 1080 by 1920 screen with
                // conversions of 276, 450 and 120 px gives side 720, x 180, valid height 1194, and
                // y = 276 + 237 + 120 = 633, so the rect is Rect(180, 633, 900, 1353).
                int scanAreaTopMargin = DeviceUtils2.dpToPxGlobal(92.0F);
                int folderMarginBottom = 0;
                int btnMarginBottom = DeviceUtils2.dpToPxGlobal(150.0F);
                int headMarginTop = DeviceUtils2.dpToPxGlobal(40.0F);

                int screenHeight = DeviceUtils2.getScreenHeight(ProtocolManager.getInstance().getHostProvider().getAppContext());
                int validHeight = screenHeight - scanAreaTopMargin - folderMarginBottom - btnMarginBottom;
                int y = scanAreaTopMargin + (validHeight - width) / 2 + headMarginTop;

                // y is raised to 150 px whenever the margins would put the square higher.
                int lowestMargin = 150;
                if (y <= lowestMargin) {
                    y = lowestMargin;
                }

                framingRect = new Rect(x, y, x + width, y + width);
            }
            return framingRect;
        }
    }

    public Rect getFramingRectInPreview() {
        synchronized (this) {
            if (framingRectInPreview == null) {
                Rect framingRect = getFramingRect();
                if (framingRect == null) {
                    return null;
                }
                // Works on a copy so that the cached screen-space rect is not altered.
                Rect rect = new Rect(framingRect);
                // At display orientation 270 only the vertical edges move, and the height becomes
                // the shorter screen side minus 120. Example on 1080 by 1920: frameSize is 960 and
                // the bottom margin is 480; 480 - 600 is not above 150, so bottom = 1770 and top =
                // 810.
                if (cameraConfig.getDisplayOrientation() == 270) {
                    Point screenResolution = cameraConfig.getScreenSize();
                    if (null != screenResolution) {
                        int minSide = screenResolution.x >
                                screenResolution.y ? screenResolution.y : screenResolution.x;
                        int frameSize = minSide - 120;

                        int scanAreaMarginBottom = (screenResolution.y - frameSize) / 2;
                        int reserverHeight = 600;
                        if ((scanAreaMarginBottom - reserverHeight) > 150) {
                            rect.top += reserverHeight * 2;
                            rect.bottom = rect.top + frameSize;
                        } else {
                            rect.bottom = screenResolution.y - 150;
                            rect.top = rect.bottom - frameSize;
                        }
                    }
                }

                Point cameraResolution = cameraConfig.getBestPreviewSize();
                Point screenResolution = cameraConfig.getScreenSize();
                // Returns without caching while either size is unknown, so a later call tries
                // again.
                if (cameraResolution == null || screenResolution == null) {
                    return null;
                }

                // In portrait the preview size is treated as landscape: horizontal edges scale by
                // its height, vertical edges by its width, and integer division truncates.
                // Example: a 1280 by 720 preview on a 1080 by 1920 screen turns Rect(180, 633,
                // 900, 1353) into Rect(120, 422, 600, 902).
                if (screenResolution.x < screenResolution.y) {
                    rect.left = rect.left * cameraResolution.y / screenResolution.x;
                    rect.right = rect.right * cameraResolution.y / screenResolution.x;
                    rect.top = rect.top * cameraResolution.x / screenResolution.y;
                    rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
                } else {
                    rect.left = rect.left * cameraResolution.x / screenResolution.x;
                    rect.right = rect.right * cameraResolution.x / screenResolution.x;
                    rect.top = rect.top * cameraResolution.y / screenResolution.y;
                    rect.bottom = rect.bottom * cameraResolution.y / screenResolution.y;
                }
                framingRectInPreview = rect;
            }
            return framingRectInPreview;
        }
    }

    public final Bitmap rotateBitmap(Bitmap src, float degrees) {
        Matrix mat = new Matrix();
        mat.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), mat, false);
        // createBitmap can return the source itself when nothing changes, such as at 0 degrees;
        // the copy keeps the result separate, because callers recycle the source right after.
        if (rotated == src) {
            rotated = src.copy(src.getConfig(), src.isMutable());
        }
        return rotated;
    }

    /**
     * Build a camera id map which contains BACK/FRONT camera id.
     * @param cameraIds map that receives the camera id of each facing
     */
    public void buildCameraIdMap(Map<CameraFacing, Integer> cameraIds) {
        synchronized (this) {
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                // The platform facing value indexes CameraFacing, so the enum order must match it.
                // When several cameras share a facing, later puts overwrite earlier ones, so the
                // highest id wins.
                CameraFacing cameraFacing = CameraFacing.values()[cameraInfo.facing];
                if (cameraFacing == CameraFacing.BACK) {
                    cameraIds.put(CameraFacing.BACK, i);
                } else if (cameraFacing == CameraFacing.FRONT) {
                    cameraIds.put(CameraFacing.FRONT, i);
                }
            }
        }
    }

    /**
     * Applies only when setPreviewDisplay next opens a camera; an already open camera is not
     * switched.
     */
    public void setCameraId(int id) {
        cameraId = id;
    }

    public boolean isOpen() {
        boolean ret = false;
        synchronized (this) {
            ret = (cameraHolder != null);
        }
        return ret;
    }

    /**
     *
     * @return {@code true} if the phone is in silent mode (vibrate or silent), otherwise {@code false}
     */
    public final boolean isSilentMode() {
        boolean ringerModeSilent;
        try {
            // Vibrate and silent both count as silent; if the mode cannot be read, the result is
            // false and the shutter callback is used.
            ringerModeSilent = (am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL);
        } catch (Throwable e) {
            ringerModeSilent = false;
        }

        return ringerModeSilent;
    }

    /**
     * Opens the camera on first use and must run before startPreview2, which does nothing without
     * a camera. Configuration is read once per opened camera, and a framing size requested earlier
     * is applied only at this point.
     */
    public void setPreviewDisplay(SurfaceHolder display)
            throws IOException {
        synchronized (this) {
            CameraDevice theCamera = cameraHolder;
            if (theCamera == null) {
                theCamera = CameraOpener.openCamera(cameraId);
                if (theCamera == null) {
                    throw new IOException("Camera.open() failed to return object from driver");
                }

                cameraHolder = theCamera;
            }

            if (!parametersInitialized) {
                parametersInitialized = true;
                cameraConfig.initFromCamera(theCamera);
                if (pendingWidth > 0 && pendingHeight > 0) {
                    setManualFramingSize(pendingWidth, pendingHeight);
                    pendingWidth = pendingHeight = 0;
                }
            }

            Camera mCamera = theCamera.getCamera();
            Camera.Parameters parameters = mCamera.getParameters();

            // This snapshot is what gets restored if applying the desired settings throws.
            String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save these, temporarily

            boolean isFailed = false;
            try {
                cameraConfig.setDesiredParameters(theCamera, false);
            } catch (RuntimeException re) {
                // Reset:
                isFailed = true;
            }

            // The fallback restores the snapshot, forces JPEG, and sets the picture size to the
            // supported preview size that findClosestSize picks for the screen height and width.
            // It then applies the desired settings again with true; a second failure is only
            // printed.
            if (isFailed) {
                if (parametersFlattened != null) {
                    Camera.Parameters restoredParameters = mCamera.getParameters();
                    restoredParameters.unflatten(parametersFlattened);

                    try {
                        restoredParameters.setPictureFormat(PixelFormat.JPEG);

                        List<Camera.Size> preVieSizeList = restoredParameters.getSupportedPreviewSizes();
                        Camera.Size closestSize = cameraConfig.findClosestSize(preVieSizeList, DeviceUtils2.getScreenHeight(ProtocolManager.getInstance().getHostProvider().getAppContext()), DeviceUtils2.getScreenWidth(ProtocolManager.getInstance().getHostProvider().getAppContext()));

                        restoredParameters.setPictureSize(closestSize.width, closestSize.height);

                        mCamera.setParameters(restoredParameters);
                        cameraConfig.setDesiredParameters(theCamera, true);
                    } catch (RuntimeException re) {
                        re.printStackTrace();
                        // Well, darn. Give up
                    }
                }
            }

            // The surface is attached even when configuration failed.
            mCamera.setPreviewDisplay(display);
        }
    }

    /**
     * Does nothing unless previewing. With ignore set, the one-shot callback is still registered
     * but no request is queued, so that frame goes to an older waiting request or is dropped.
     */
    public void requestPreviewFrame(Handler handler, int message, boolean ignore) {
        synchronized (this) {
            CameraDevice theCamera = cameraHolder;
            if (theCamera != null && previewing) {
                if (!ignore) {
                    previewFrameDispatcher.enqueueRequest(handler, message);
                }
                theCamera.getCamera().setOneShotPreviewCallback(previewFrameDispatcher);
            }
        }
    }


    /**
     * Clamps the size to the screen and centres it; for example, 800 by 600 on a 1080 by 1920
     * screen gives Rect(140, 660, 940, 1260). Before initialization the size is only remembered.
     */
    public void setManualFramingSize(int width, int height) {
        synchronized (this) {
            if (parametersInitialized) {

                // Make sure we don't exceed the screen size.
                // Also center the new frame
                Point screenSize = cameraConfig.getScreenSize();
                int x = screenSize.x;
                int y = screenSize.y;

                if (width > x) {
                    width = x;
                }
                if (height > y) {
                    height = y;
                }
                x = (x - width) / 2;
                y = (y - height) / 2;

                framingRect = new Rect(x, y, x + width, y + height);

                framingRectInPreview = null;
            } else {
                pendingWidth = width;
                pendingHeight = height;
            }
        }

    }

    /**
     * The focus manager exists only while previewing, so this does nothing at other times.
     */
    public void cancelAutoFocus() {
        if (autoFocusManager != null) {
            autoFocusManager.restart();
        }
    }

    /**
     * Does nothing while already previewing; each start creates a fresh AutoFocusManager, which
     * stopPreview2 stops and drops.
     */
    public void startPreview2() {
        synchronized (this) {
            CameraDevice theCamera = cameraHolder;
            if (theCamera != null && !previewing) {
                Camera mCamera = theCamera.getCamera();
                mCamera.startPreview();
                previewing = true;
                autoFocusManager = new AutoFocusManager(mCamera);
            }
        }
    }

    public void stopPreview2() {
        synchronized (this) {
            if (autoFocusManager != null) {
                autoFocusManager.stop();
                autoFocusManager = null;
            }
            // Stopping also discards pending frame requests through clearRequests.
            if (cameraHolder != null && previewing) {
                cameraHolder.getCamera().stopPreview();
                previewFrameDispatcher.clearRequests();
                previewing = false;
            }
        }
    }

    /**
     * Acts only when a camera is open and the id differs: it stops, releases, marks parameters
     * unread, reopens with the new id and restarts. With no camera open, even the id is not
     * stored.
     */
    public void reconfigure(SurfaceHolder holder, int cameraId) throws IOException {
        synchronized (this) {
            CameraDevice theCamera = cameraHolder;
            if (theCamera != null) {
                if (theCamera.getCameraId() == cameraId) {
                    return;
                }
                stopPreview2();
                releaseCamera();
                parametersInitialized = false;
                this.cameraId = cameraId;
                setPreviewDisplay(holder);
                startPreview2();
            }
        }
    }
}
