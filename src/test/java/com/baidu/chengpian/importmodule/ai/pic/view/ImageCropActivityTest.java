package com.baidu.chengpian.importmodule.ai.pic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import com.baidu.chengpian.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The crop-and-recognise page, opened by startImageCropActivity with a picture's path. */
@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {

    private ImageCropActivity open() throws Exception {
        return openController().get();
    }

    private ActivityController<ImageCropActivity> openController() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageCropActivity.startImageCropActivity(host, picture.getAbsolutePath());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(picture.getAbsolutePath(), next.getStringExtra(ImageCropActivity.IMAGE_PATH));
        ActivityController<ImageCropActivity> controller = Robolectric.buildActivity(ImageCropActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void theCameraPhotosNameOutlivesTheSystemRecreatingThePage() throws Exception {
        ActivityController<ImageCropActivity> controller = openController();
        controller.get().cameraImageName = "1700000000.jpg";
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1700000000.jpg", controller.get().cameraImageName);
    }

    @Test
    public void backWithoutEditsLeavesThePage() throws Exception {
        ImageCropActivity activity = open();
        assertNotNull(activity.adapter);
        activity.findViewById(R.id.image_crop_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterEditsAsksFirst() throws Exception {
        ImageCropActivity activity = open();
        activity.setShowExitDialog(true);
        activity.findViewById(R.id.image_crop_back).performClick();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anEmptyPathIsRefusedBeforeAnythingStarts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            ImageCropActivity.startImageCropActivity(host, "");
            fail();
        } catch (IllegalArgumentException expected) {
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }
}
