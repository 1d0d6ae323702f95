package com.baidu.chengpian.newscanmodule.translate.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The crop step of photo translation, opened for a result by startImageCropActivityForResult. */
@RunWith(RobolectricTestRunner.class)
public class TranslateImageCropActivityTest {

    private TranslateImageCropActivity open() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "translate_crop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TranslateImageCropActivity.startImageCropActivityForResult(host, picture.getAbsolutePath(), true, 8, null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(8, started.requestCode);
        assertTrue(started.intent.getBooleanExtra(TranslateImageCropActivity.FROM_CAMERA, false));
        TranslateImageCropActivity activity =
                Robolectric.buildActivity(TranslateImageCropActivity.class, started.intent).setup().get();
        return activity;
    }

    @Test
    public void whileThePictureLoadsCropIsBlockedAndRetakeReturnsThePath() throws Exception {
        TranslateImageCropActivity activity = open();
        assertEquals(View.VISIBLE, activity.detailScanView.getVisibility());
        activity.rightButton.performClick();
        assertFalse(activity.cropping);

        activity.leftButton.setEnabled(true);
        activity.leftButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(TranslateImageCropActivity.FAIL, shadowOf(activity).getResultCode());
        assertEquals(activity.imagePath, shadowOf(activity).getResultIntent().getStringExtra(TranslateDetailActivity.IMAGE_URL));
    }

    @Test
    public void anEmptyPathIsRefused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            TranslateImageCropActivity.startImageCropActivityForResult(host, "", false, 8, null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertNull(shadowOf(host).getNextStartedActivityForResult());
        }
    }
}
