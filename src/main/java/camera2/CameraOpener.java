/*
 * Chooses and opens a camera. With a negative id, it scans for the first back-facing camera and
 * falls back to camera 0. With a non-negative id, it opens that camera only if it exists. The
 * chosen index, its CameraInfo and the open Camera are wrapped in a CameraDevice. Null comes back
 * when there are no cameras, or when an explicit id is out of range.
 */
package camera2;

import android.hardware.Camera;

import com.baidu.chengpian.qrcodeservicecomponent.zxing.camera.open.CameraFacing;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CameraOpener {
    // Interceptor set by the Titan runtime; when present, calls may be redirected to it
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2008132081, "Lub/b;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2008132081, "Lub/b;");
                }
            }
        }
    }

    /**
     * Opens a camera.
     *
     * @param cameraId camera ID of the camera desired. If negative, the first back-facing camera
     *  is opened, or camera 0 if there is none.
     * @return {@link CameraDevice} encapsulating the opened camera, and information about it,
     *  or null if no camera could be opened
     */
    public static CameraDevice openCamera(int cameraId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65537, null, cameraId);
            if (result != null) {
                return (CameraDevice) result.objValue;
            }
        }
        // With zero cameras, the method returns null before any CameraInfo is read.
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }
        // Any negative id means "choose automatically"; 0 and above name one specific camera.
        boolean explicitRequest = cameraId >= 0;

        Camera.CameraInfo selectedCameraInfo = null;
        int index;
        if (!explicitRequest) {
            index = 0;
            while (index < numCameras) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(index, cameraInfo);

                // CameraInfo.facing is used as an index into CameraFacing.values(), so the order
                // of CameraFacing's constants must line up with the facing values Android reports.
                CameraFacing reportedFacing = CameraFacing.values()[cameraInfo.facing];
                if (reportedFacing == CameraFacing.BACK) {
                    selectedCameraInfo = cameraInfo;
                    break;
                }

                // If the loop runs out without a match, index ends equal to numCameras, which the
                // branch below reads as "no back-facing camera".
                index++;
            }

        } else {
            // An explicit id at or beyond numCameras leaves selectedCameraInfo null.
            index = cameraId;
            if (index < numCameras) {
                selectedCameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, selectedCameraInfo);
            }
        }

        Camera camera;
        // Example: with a front camera at 0 and a back camera at 1, a negative id stops the scan
        // at 1, and camera 1 is opened here.
        if (index < numCameras) {
            // Camera.open throws a RuntimeException when the camera cannot be opened, for example
            // when it is in use; nothing here catches it.
            camera = Camera.open(index);
        } else {
            if (explicitRequest) {
                // An out-of-range explicit id opens nothing, and the null check below turns it
                // into a null result.
                camera = null;
            } else {
                // No back-facing camera: fall back to camera 0
                index = 0;
                // Example: a device whose only camera is front-facing at 0 ends the scan with
                // index 1, equal to numCameras, and lands here on camera 0.
                camera = Camera.open(0);
                selectedCameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(0, selectedCameraInfo);
            }
        }

        // Covers the out-of-range explicit request, where neither a camera nor its info was
        // obtained.
        if (camera == null || selectedCameraInfo == null) {
            return null;
        }
        return new CameraDevice(index,
                camera,
                CameraFacing.values()[selectedCameraInfo.facing],
                selectedCameraInfo.orientation);
    }

}
