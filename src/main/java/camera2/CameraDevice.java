/*
 * Holds an opened android.hardware.Camera together with its camera index, facing and sensor
 * orientation, as CameraOpener.openCamera builds it. The constructor copies its four arguments
 * into public fields. The getters hand those fields back unless the interceptor supplies a value,
 * and toString joins them into one line.
 */
package camera2;

import android.hardware.Camera;

import com.baidu.chengpian.qrcodeservicecomponent.zxing.camera.open.CameraFacing;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CameraDevice {
    // Interceptor set by the Titan runtime; when present, calls may be redirected to it
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The index used with Camera.open and Camera.getCameraInfo.
     */
    public int cameraId;
    public Camera camera;
    public CameraFacing facing;
    /**
     * Copied from CameraInfo.orientation, the rotation in degrees Android reports for the sensor.
     */
    public int orientation;

    /**
     * The arguments are packed into initArgs in declaration order so an interceptor that runs the
     * body can read them; in that case the fields below are not assigned here.
     */
    public CameraDevice(int cameraId, Camera camera, CameraFacing facing, int orientation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = cameraId;
            args[1] = camera;
            args[2] = facing;
            args[3] = orientation;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cameraId = cameraId;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    /**
     * @return the camera interface
     */
    public Camera getCamera() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Camera) result.objValue;
            }
        }
        return camera;
    }

    /**
     * @return the {@link CameraFacing} of the camera
     */
    public CameraFacing getFacing() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (CameraFacing) result.objValue;
            }
        }
        return facing;
    }

    /**
     * @return the camera id as given by and used by Android API
     */
    public int getCameraId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return cameraId;
    }

    /**
     * @return the orientation of the camera as reported by {@link Camera.CameraInfo}
     */
    public int getOrientation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return orientation;
    }


    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // For example, id 1 with facing FRONT and orientation 270 gives "Camera #1 : FRONT,270".
        return "Camera #" + cameraId + " : " + facing + "," + orientation;
    }
}
