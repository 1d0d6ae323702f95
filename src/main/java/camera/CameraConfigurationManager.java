/*
 * Works out camera orientation and preview and picture sizes, then applies them to a camera.
 * initFromCamera must run first: it reads the display size and rotation, derives cameraOrientation
 * and displayOrientation, and picks previewSize with findClosestSize. setDesiredParameters depends
 * on both previewSize and cameraOrientation, so calling it earlier fails on a null previewSize. It
 * also applies the torch setting from stored preferences, focus settings, JPEG format and a
 * picture size, then reads back the preview size the camera accepted. Two separate helpers compute
 * orientations for camera ids 1 and 0 from the current display rotation.
 */
package camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.baidu.chengpian.qrcodeservicecomponent.zxing.camera.FrontLightMode;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.camera.open.CameraFacing;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.Comparator;
import java.util.List;

import camera2.CameraDevice;
import stats2.ProtocolManager;

public final class CameraConfigurationManager {
    public Context context;
    public Point screenSize;
    public Point previewSizeOnScreen;
    public Point previewSize;
    public int cameraOrientation;
    public int displayOrientation;
    /**
     * Filled with the same values as previewSize but as a separate Point, so the read-back in
     * setDesiredParameters changes previewSize and leaves this one as first chosen.
     */
    public Point bestPreviewSize;
    public SizeComparator sizeComparator;

    /**
     * @param context The Context in which we're running.
     */
    public CameraConfigurationManager(Context context) {
        sizeComparator = new SizeComparator();
        this.context = context;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public Point getBestPreviewSize() {
        return bestPreviewSize;
    }

    public Point getScreenSize() {
        return screenSize;
    }

    /**
     * Reads, one time, values from the camera that are needed by the app.
     */
    public void initFromCamera(CameraDevice cameraDevice) {
        Camera.Parameters parameters = cameraDevice.getCamera().getParameters();
        WindowManager manager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        // With no display, the size stays 0x0 and rotation 0, so screenPortrait later comes out
        // false.
        Point theScreenSize = new Point();
        if (display != null) {
            display.getSize(theScreenSize);
        }

        // Display rotation
        int displayRotation = display == null ? 0 : display.getRotation();

        // Degrees to 0..360
        switch (displayRotation) {
            case Surface.ROTATION_0:
                displayRotation = 0;
                break;
            case Surface.ROTATION_90:
                displayRotation = 90;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 270;
                break;
            default:
                // Other multiples of 90 are folded into 0..359, e.g. -90 becomes (360 - 90) % 360
                // = 270; anything else throws.
                if (displayRotation % 90 == 0) {
                    displayRotation = (360 + displayRotation) % 360;
                } else {
                    throw new IllegalArgumentException("Bad rotation: " + displayRotation);
                }
        }

        int cameraOrientation = cameraDevice.getOrientation();
        if (cameraDevice.getFacing() == CameraFacing.FRONT) {
            // A front camera's orientation is mirrored first, e.g. 270 becomes 90; then the
            // display rotation is subtracted, e.g. a back camera at 90 on a display rotated 90
            // gives (360 + 90 - 90) % 360 = 0.
            cameraOrientation = (360 - cameraOrientation) % 360;
        }
        cameraOrientation = (360 + cameraOrientation - displayRotation) % 360;
        this.cameraOrientation = cameraOrientation;

        if (cameraDevice.getFacing() == CameraFacing.FRONT) {
            // For a front camera the result is mirrored again, e.g. cameraOrientation 90 gives
            // displayOrientation 270.
            this.displayOrientation = (360 - this.cameraOrientation) % 360;
        } else {
            this.displayOrientation = this.cameraOrientation;
        }

        this.screenSize = theScreenSize;

        parameters.setPictureFormat(ImageFormat.JPEG);

        // Targets come from the host app context's screen size, not from the display read above:
        // screen height is passed as x and screen width as y, so the wanted ratio is height /
        // width and the matched height is the screen width.
        Camera.Size size = findClosestSize(parameters.getSupportedPreviewSizes(), DeviceUtils2.getScreenHeight(ProtocolManager.getInstance().getHostProvider().getAppContext()), DeviceUtils2.getScreenWidth(ProtocolManager.getInstance().getHostProvider().getAppContext()));
        bestPreviewSize = new Point(size.width, size.height);
        previewSize = new Point(size.width, size.height);

        boolean screenPortrait = screenSize.x < screenSize.y;
        boolean previewPortrait = previewSize.x < previewSize.y;

        // Example: a 1080x1920 portrait screen and a 1920x1080 preview disagree, so the preview is
        // swapped to 1080x1920; a square size counts as landscape because the test is strict.
        if (previewPortrait == screenPortrait) {
            previewSizeOnScreen = previewSize;
        } else {
            previewSizeOnScreen = new Point(previewSize.y, previewSize.x);
        }
    }

    /**
     * Always queries camera id 1; if the rotation lookup throws, degrees stays 0. For a
     * front-facing camera at 270 on a display rotated 90, (270 + 90) % 360 = 0.
     */
    public int getFrontCameraOrientation() {
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(1, camInfo);

        //默认竖屏
        int degrees = 0;
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int rotation = manager.getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (camInfo.orientation + degrees) % 360;
        } else {
            return (camInfo.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Always queries camera id 0; a back camera at 90 on a display rotated 90 gives (90 - 90 +
     * 360) % 360 = 0, while a front camera at 270 with rotation 0 gives (360 - 270) % 360 = 90.
     */
    public int getBackCameraOrientation() {
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(0, camInfo);

        int degrees = 0;
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int rotation = manager.getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (camInfo.orientation + degrees) % 360) % 360;
        } else {
            return (camInfo.orientation - degrees + 360) % 360;
        }
    }

    public final void applyFrontLight(Camera.Parameters parameters, boolean newSetting, boolean safeMode) {
        // Only newSetting is passed on to CloseViewTask.setTorch.
        CloseViewTask.setTorch(parameters, newSetting);
    }

    /**
     * All changes are made on one parameters object and sent in a single setParameters call, then
     * the display orientation is set. Returns early without touching the camera if parameters is
     * null.
     */
    public void setDesiredParameters(CameraDevice cameraDevice, boolean safeMode) {
        Camera camera = cameraDevice.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        applyPreferences(parameters, prefs, safeMode);
        CloseViewTask.setFocus(parameters, true, true, safeMode);
        parameters.setPictureFormat(ImageFormat.JPEG);
        // The picture size uses the same screen-based target as the preview in initFromCamera.
        Camera.Size size = findClosestSize(parameters.getSupportedPictureSizes(), DeviceUtils2.getScreenHeight(ProtocolManager.getInstance().getHostProvider().getAppContext()), DeviceUtils2.getScreenWidth(ProtocolManager.getInstance().getHostProvider().getAppContext()));
        parameters.setPictureSize(size.width, size.height);
        // previewSize must already have been set by initFromCamera.
        parameters.setPreviewSize(previewSize.x, previewSize.y);
        camera.setParameters(parameters);

        camera.setDisplayOrientation(cameraOrientation);
        Camera.Parameters afterParameters = camera.getParameters();
        Camera.Size afterSize = afterParameters.getPreviewSize();
        // The camera may settle on a different preview size, so previewSize is updated in place;
        // previewSizeOnScreen follows the change only when it is the same object, that is when no
        // swap was needed.
        if (afterSize != null && (previewSize.x != afterSize.width || previewSize.y != afterSize.height)) {
            previewSize.x = afterSize.width;
            previewSize.y = afterSize.height;
        }
    }

    /**
     * Picks the size whose aspect ratio is within 0.2 of x / y and whose height is closest to y;
     * if none matches the ratio, falls back to the size with the closest height.
     */
    public Camera.Size findClosestSize(List<Camera.Size> supportedSize, int x, int y) {
        // Example with x = 1920 and y = 1080 (ratio about 1.778): 640x480 is skipped (1.333 is off
        // by more than 0.2), 1280x720 differs by 360 and 1920x1080 by 0, so 1920x1080 wins. Ties
        // keep the earlier size because the test is strict; an empty list gives null.
        double ratio = (double)x / y;
        if (supportedSize == null)
            return null;
        Camera.Size result = null;
        double dValue = Double.MAX_VALUE;
        for (Camera.Size size : supportedSize) {
            if (Math.abs((double)size.width / size.height - ratio) > 0.2)
                continue;
            if (Math.abs(size.height - y) < dValue) {
                dValue = Math.abs(size.height - y);
                result = size;
            }
        }
        // Runs only when no size passed the ratio test, e.g. a list of only 640x480 and 800x600
        // for that ratio falls back to 800x600, whose height 600 is closest to 1080.
        if (result == null) {
            dValue = Double.MAX_VALUE;
            for (Camera.Size size : supportedSize) {
                if (Math.abs(size.height - y) < dValue) {
                    dValue = Math.abs(size.height - y);
                    result = size;
                }
            }
        }
        return result;
    }

    public final void applyPreferences(Camera.Parameters parameters, SharedPreferences prefs, boolean safeMode) {
        // Only FrontLightMode.ON turns the torch on; every other stored mode passes false.
        FrontLightMode frontLightMode = FrontLightMode.readPref(prefs);
        applyFrontLight(parameters, frontLightMode == FrontLightMode.ON, safeMode);
    }

    /**
     * Orders sizes by width, widest first, e.g. 1920x1080 before 1280x720; equal widths compare as
     * 0 whatever their heights.
     */
    public class SizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size first, Camera.Size second) {
            if (first.width == second.width) {
                return 0;
            } else if (first.width > second.width) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
