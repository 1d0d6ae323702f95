/*
 * Shutter callback with an empty body; CameraManager passes it to takePicture only when the ringer
 * mode is normal.
 */
package camera;

import android.hardware.Camera;

public class CameraManager$ShutterListener implements Camera.ShutterCallback {
    public final CameraManager cameraManager;

    public CameraManager$ShutterListener(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onShutter() {
    }
}
