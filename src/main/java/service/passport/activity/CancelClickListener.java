/*
 * Closes the crop screen when clicked, reporting a cancelled result to the caller and returning no
 * image data.
 */
package service.passport.activity;

import android.app.Activity;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    private final ImageCropActivity imageCropActivity;

    public CancelClickListener(ImageCropActivity imageCropActivity) {

        this.imageCropActivity = imageCropActivity;
    }

    @Override
    public void onClick(View view) {
        // Set before finish so the caller receives it.
        imageCropActivity.setResult(Activity.RESULT_CANCELED);
        imageCropActivity.finish();
    }

}
