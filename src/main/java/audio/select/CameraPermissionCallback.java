/*
 * When camera permission is granted, creates the photo file, turns it into a content URI and
 * starts the camera from the referenced page; if the launch succeeds, it sends an event chosen by
 * the tag.
 */
package audio.select;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import component.toolkit.utils.App;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class CameraPermissionCallback extends PermissionCallback {

    private final WeakReference<Object> reference;
    /**
     * Receives the tag passed to requestCameraPermission; takePhoto passes null, so no event is
     * sent.
     */
    private final String from;

    public CameraPermissionCallback(WeakReference<Object> reference, String from) {
        super();
        this.reference = reference;
        this.from = from;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionsDenied(requestCode, permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        Application context = App.getInstance().app;
        // This also sets AigcPhotoCapture.currentPhotoPath; a null file means no camera launch and
        // no event.
        File photo = AigcPhotoCapture.obtainPhotoFile();
        if (photo == null) {
            return;
        }
        Uri uri = AigcPhotoCapture.getPhotoUri(context, photo);
        // Sends statistics type 0 for "from_picture_video" and event 336 for "from_aigc_lui".
        if (AigcPhotoCapture.launchCamera(reference, uri)) {
            if ("from_picture_video".equals(from)) {
                BdStatisticsService.getInstance().sendEvent("10125", "act_id", "10125", "type", 0);
            } else if ("from_aigc_lui".equals(from)) {
                EventDispatcher.getInstance().sendEvent(new Event(336, ""));
            }
        }
    }

    @Override
    public void onPermissionsRejected(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionsRejected(requestCode, permissions);
    }

    @Override
    public void onRequestCancelled() {
        super.onRequestCancelled();
    }
}
