package com.baidu.chengpian.newscanmodule.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The capture page, opened with the plain intent its callers use. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private CameraActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutCameraPermissionItExplainsBeforeAsking() {
        CameraActivity activity = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(1, activity.mPermissionList.size());
        assertEquals(Manifest.permission.CAMERA, activity.mPermissionList.get(0));
        assertNull(activity.cameraLayout);
    }

    @Test
    public void closeButtonFinishesThePage() {
        CameraActivity activity = open();
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPictureGoesOnToClippingAndTheCameraCloses() throws Exception {
        CameraActivity activity = open();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ClipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), next.getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledOrEmptyPickStaysOnTheCamera() {
        CameraActivity activity = open();
        activity.onActivityResult(2, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }
}
