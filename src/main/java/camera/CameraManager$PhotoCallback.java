/*
 * Receives the JPEG bytes of a picture taken through CameraManager.takePicture2. It decodes them,
 * stops the preview, rotates the image by the back camera's orientation, and saves it as a
 * temporary JPEG whose path goes to the manager's stored listener. The preview is restarted on
 * success and after any exception. The finally block clears the capturing flag and the listener,
 * so each listener gets at most one result.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

public class CameraManager$PhotoCallback implements Camera.PictureCallback {
    public final CameraManager cameraManager;

    public CameraManager$PhotoCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            // capturing is true only while this callback runs, so a takePicture2 call made
            // meanwhile returns without effect.
            CameraManager.setCapturing(this.cameraManager, true);

            Bitmap bitmap = null;
            if (data != null) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Preview is stopped only when data arrived; with null data, previewing stays true
                // and the startPreview2 below does nothing.
                this.cameraManager.stopPreview2();
            }

            if (bitmap != null) {

                // rotatedCopy always returns a bitmap separate from the source, so recycling the
                // source next leaves newBitmap usable.
                Bitmap newBitmap = CameraManager.rotatedCopy(
                        cameraManager, bitmap, CameraManager.getCameraConfig(cameraManager).
                                getBackCameraOrientation());

                if (! bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                String path = FileUtil.saveBitmapToTempJpg(newBitmap);
                // The listener is skipped when saving yields an empty or null path.
                if ( ! TextUtils.isEmpty(path)  && CameraManager.getCallback(this.cameraManager) != null) {
                    CameraManager.getCallback(
                            this.cameraManager).onResult(path);
                }
            }

            this.cameraManager.startPreview2();
        } catch (Throwable e) {
            try {
                this.cameraManager.startPreview2();
            } catch (Throwable r) {
                r.printStackTrace();
            }
        } finally {
            CameraManager.setCapturing(this.cameraManager, false);
            CameraManager.setCallback(this.cameraManager, null);
        }
    }
}
