/*
 * Starts saving when clicked: the activity compresses its current crop, and the result arrives
 * later when the background task finishes.
 */
package service.passport.activity;

import android.view.View;

public class SaveClickListener implements View.OnClickListener {

    private final ImageCropActivity imageCropActivity;

    public SaveClickListener(ImageCropActivity imageCropActivity) {

        this.imageCropActivity = imageCropActivity;
    }

    @Override
    public void onClick(View view) {
        ImageCropActivity.saveCroppedImage(imageCropActivity);
    }
}
