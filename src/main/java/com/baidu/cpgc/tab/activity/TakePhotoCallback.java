/*
 * Once every requested permission is granted, creates a file for the photo, saves its path on the
 * activity and launches the camera with a content URI for that file. The other overrides only
 * delegate to PermissionCallback.
 */
package com.baidu.cpgc.tab.activity;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.permission.PermissionCallback;

import java.io.File;
import java.util.List;

public class TakePhotoCallback extends PermissionCallback {
    private final PublishActivity activity;

    public TakePhotoCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPerms) {
        super.onPermissionsDenied(requestCode, deniedPerms);
    }

    @Override
    public void onAllGranted(int requestCode) {
        super.onAllGranted(requestCode);

        try {
            File photoFile = PublishActivity.createPhotoFileFor(activity);
            if (photoFile != null) {
                // The path is stored before the camera opens, so getPhotoPath can read the same
                // file later, for example when the cover size is measured after compression.
                PublishActivity.setPhotoPath(activity, photoFile.getPath());
                // FileProvider builds the URI from the fixed authority, which must match a
                // provider the app declares. A null file skips the camera, and any exception is
                // swallowed so nothing opens.
                Uri photoUri = FileProvider.getUriForFile(activity,
                        "com.baidu.chengpian.fileProvider", photoFile);
                activity.pureOpenCamera(photoUri);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> grantedPerms) {
        super.onPermissionsGranted(requestCode, grantedPerms);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
