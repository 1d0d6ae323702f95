package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crop step of picture scanning, opened by the scan tools page with "image_path". */
@RunWith(RobolectricTestRunner.class)
public class PictureScanImageCropActivityTest {

    @Test
    public void showsTheScanStateForThePictureAndRetakeLeaves() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan_crop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureScanImageCropActivity.class)
                .putExtra("image_path", picture.getAbsolutePath());
        PictureScanImageCropActivity activity =
                Robolectric.buildActivity(PictureScanImageCropActivity.class, intent).setup().get();
        assertEquals(picture.getAbsolutePath(), activity.imagePath);
        assertEquals(View.VISIBLE, activity.picDetailView.getVisibility());
        activity.leftButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
