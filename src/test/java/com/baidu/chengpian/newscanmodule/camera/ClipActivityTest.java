package com.baidu.chengpian.newscanmodule.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;

/** The clipping page, reached from the camera after a picture is picked. */
@RunWith(RobolectricTestRunner.class)
public class ClipActivityTest {

    private ClipActivity openFromCamera() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)).setup().get();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        camera.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent next = shadowOf(camera).getNextStartedActivity();
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picture.getAbsolutePath(), clip.imagePath);
        return clip;
    }

    @Test
    public void retakeGoesBackToTheCamera() throws Exception {
        ClipActivity clip = openFromCamera();
        clip.repeatButton.performClick();
        Intent next = shadowOf(clip).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(clip.isFinishing());
    }

    @Test
    public void backAlsoReopensTheCamera() throws Exception {
        ClipActivity clip = openFromCamera();
        clip.onBackPressed();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(clip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(clip.isFinishing());
    }

    @Test
    public void clippingWithoutStorageAccessAsksForItAndKeepsTheFrame() throws Exception {
        ClipActivity clip = openFromCamera();
        ClipActivity.startClip(clip, 1, 2, 30, 40);
        ShadowActivity.PermissionsRequest request = shadowOf(clip).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(1, clip.cropLeft);
        assertEquals(2, clip.cropTop);
        assertEquals(30, clip.cropRight);
        assertEquals(40, clip.cropBottom);
    }
}
