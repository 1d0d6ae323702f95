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
    public void drawnPicturesLargerThanTheScreenGoOnThroughEditToExport() throws Exception {
        // The device's storage is mounted and has free space.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        try {
            assertTrue(SapiAccountManager.getInstance().validate(account));
            scanToExport(900, 1300);
            scanToExport(1600, 900);
        } finally {
            SapiAccountManager.getInstance().logout();
        }
    }

    private static void scanToExport(int width, int height) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "drawn_" + width + ".png");
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(drawn);
        canvas.drawColor(0xFFFFFFFF);
        android.graphics.Paint ink = new android.graphics.Paint();
        ink.setColor(0xFF224488);
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, ink);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(imageutil.ImagePathConfig.pictureScanFinalFilePath).delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureScanImageCropActivity.class)
                .putExtra("image_path", picture.getAbsolutePath());
        PictureScanImageCropActivity crop =
                Robolectric.buildActivity(PictureScanImageCropActivity.class, intent).setup().get();
        // The picture is compressed and loaded into the crop view off the main thread; the user waits for it.
        assertNotNull(waitFor(() -> crop.cropImageView.getDrawable()));
        crop.findViewById(R.id.image_crop_right).performClick();
        Intent toEdit = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(crop).getNextStartedActivityForResult();
            return next == null || !PictureScanImageEditActivity.class.getName().equals(next.intent.getComponent().getClassName())
                    ? null : next.intent;
        });
        assertNotNull(toEdit);

        PictureScanImageEditActivity edit =
                Robolectric.buildActivity(PictureScanImageEditActivity.class, toEdit).setup().get();
        assertNotNull(waitFor(() -> edit.cropImageView.getDrawable()));
        edit.doneButton.performClick();
        ((android.widget.EditText) edit.renameMenu.findViewById(com.baidu.chengpian.uniformcomponent.R.id.et_doc_name))
                .setText("H3 receipt");
        // Typing the name takes the user a moment, while the page lays out the shown menu; the menu
        // drops a tap within 500 ms (wall clock) of the previous one.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        edit.renameMenu.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_finish).performClick();
        Intent toExport = waitFor(() -> {
            Intent next = shadowOf(edit).getNextStartedActivity();
            return next == null || !PictureScanImageExportActivity.class.getName().equals(next.getComponent().getClassName())
                    ? null : next;
        });
        assertNotNull(toExport);
        assertTrue(new File(imageutil.ImagePathConfig.pictureScanFinalFilePath).length() > 0);
        PictureScanImageExportActivity export =
                Robolectric.buildActivity(PictureScanImageExportActivity.class, toExport).setup().get();
        File scanned = new File(toExport.getStringExtra("image_path"));
        assertTrue(scanned.length() > 0);
        assertNotNull(android.graphics.BitmapFactory.decodeFile(scanned.getPath()));
        assertEquals("H3 receipt.pdf", export.titleView.getText().toString());
    }
}
