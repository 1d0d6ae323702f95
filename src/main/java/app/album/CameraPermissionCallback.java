/*
 * Listens for the camera permission request that AlbumPickerBuilder.requestCameraPermission
 * starts. Denial, rationale and cancellation go unchanged to PermissionCallback. On a grant, the
 * base handling runs first, and then the builder is passed to the PhotoPicker singleton to open
 * the camera with its settings.
 */
package app.album;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

import java.util.List;

public class CameraPermissionCallback extends PermissionCallback {
    private final AlbumPickerBuilder builder;

    public CameraPermissionCallback(AlbumPickerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onRationaleCancelled() {
        super.onRationaleCancelled();
    }

    @Override
    public boolean shouldShowRationale(int requestCode, @NonNull List<String> perms) {
        return super.shouldShowRationale(requestCode, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        PhotoPicker.getInstance().openCamera(builder);
    }
}
