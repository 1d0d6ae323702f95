package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The scanned-picture editor, opened for a result by its start(...) helper. */
@RunWith(RobolectricTestRunner.class)
public class PictureScanImageEditActivityTest {

    private PictureScanImageEditActivity open() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan_edit.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PictureScanImageEditActivity.start(host, picture.getAbsolutePath());
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PictureScanImageEditActivity.REQUEST_CODE, started.requestCode);
        assertEquals(picture.getAbsolutePath(), started.intent.getStringExtra(PictureScanImageEditActivity.IMAGE_PATH));
        PictureScanImageEditActivity activity =
                Robolectric.buildActivity(PictureScanImageEditActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void backAsksBeforeLeavingTheEdit() throws Exception {
        PictureScanImageEditActivity activity = open();
        activity.backButton.performClick();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void deleteAsksForConfirmation() throws Exception {
        PictureScanImageEditActivity activity = open();
        activity.deleteButton.performClick();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
