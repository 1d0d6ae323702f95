package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import java.util.function.Supplier;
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

    private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        T value = what.get();
        for (int i = 0; i < 200 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            value = what.get();
        }
        return value;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPictureWiderThanTheScreenGoesOnThroughEditToExport() throws Exception {
        // The device's storage is mounted and has free space.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan_wide.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(900, 1300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureScanImageCropActivity.class)
                .putExtra("image_path", picture.getAbsolutePath());
        PictureScanImageCropActivity crop =
                Robolectric.buildActivity(PictureScanImageCropActivity.class, intent).setup().get();
        // The picture is loaded into the crop view off the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        crop.findViewById(R.id.image_crop_right).performClick();
        Intent toEdit = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(crop).getNextStartedActivityForResult();
            return next == null ? null : next.intent;
        });
        assertNotNull(toEdit);
        assertEquals(PictureScanImageEditActivity.class.getName(), toEdit.getComponent().getClassName());

        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        try {
            assertTrue(SapiAccountManager.getInstance().validate(account));
            PictureScanImageEditActivity edit =
                    Robolectric.buildActivity(PictureScanImageEditActivity.class, toEdit).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            edit.doneButton.performClick();
            edit.renameMenu.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_finish).performClick();
            Intent toExport = waitFor(() -> shadowOf(edit).getNextStartedActivity());
            assertNotNull(toExport);
            PictureScanImageExportActivity export =
                    Robolectric.buildActivity(PictureScanImageExportActivity.class, toExport).setup().get();
            assertTrue(new File(toExport.getStringExtra("image_path")).isFile());
            assertTrue(export.titleView.getText().toString().endsWith(".pdf"));
        } finally {
            SapiAccountManager.getInstance().logout();
        }
    }
}
