/*
 * Forwards the missing-permission dialog's completion callback to the album media activity by
 * calling its static onPermissionDialogCompleted with the stored activity.
 */
package com.ixvivik.flashpaintkit.imagepicker.ui;

import com.ixvivik.flashpaintkit.utils.PermissionUtils;

public final class AlbumMediaPermissionAction implements PermissionUtils.MissingPermissionDialogCompletionAction {
    public final ImagePickerAlbumMediaActivity activity;

    public AlbumMediaPermissionAction(final ImagePickerAlbumMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void completed() {
        ImagePickerAlbumMediaActivity.onPermissionDialogCompleted(this.activity);
    }
}
