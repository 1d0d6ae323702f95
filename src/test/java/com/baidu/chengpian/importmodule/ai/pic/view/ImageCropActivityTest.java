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
import android.graphics.RectF;
import android.os.Looper;
import app.imagecrop.RecognitionResultManager;
import app.util5.TaskExecutor2;
import com.baidu.chengpian.R;
import com.baidu.chengpian.importmodule.ai.pic.model.ImageCropBean;
import com.baidu.chengpian.importmodule.ai.pic.model.MellaZoBean;
import com.google.common.util.concurrent.MoreExecutors;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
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
    public void aPictureReadBeforeOpensTheEditPageWhenStartedAgain() throws Exception {
        ImageCropActivity activity = open();
        ImageCropBean page = new ImageCropBean();
        page.sourceImagePath = "/sdcard/DCIM/page.jpg";
        page.frameRectF = new RectF(0, 0, 20, 30);
        MellaZoBean read = new MellaZoBean();
        read.serverResult = "第一页";
        RecognitionResultManager.getInstance().addResult("0_crop.jpg", read, 0, page);
        // The crop loop runs on this thread, so the skipped picture reports before the loop ends.
        Field pool = TaskExecutor2.class.getDeclaredField("executor");
        pool.setAccessible(true);
        Object background = pool.get(null);
        pool.set(null, MoreExecutors.newDirectExecutorService());
        try {
            activity.imagePresenter.startRecognition(activity, Collections.singletonList(page));
        } finally {
            pool.set(null, background);
            RecognitionResultManager.getInstance().clearResults();
        }
        assertTrue(activity.isFinishing());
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
