// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.imagepicker.ui.ImagePickerAlbumMediaActivity (not
// served by any registry): the picker's album screen. Once the missing-permission dialog is closed, the album cannot
// show anything, so it closes without a result.
package com.ixvivik.flashpaintkit.imagepicker.ui;

import androidx.appcompat.app.AppCompatActivity;

public class ImagePickerAlbumMediaActivity extends AppCompatActivity {
    public static void onPermissionDialogCompleted(ImagePickerAlbumMediaActivity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
