package com.baidu.chengpian.digitalfax.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Image extraction: picks a picture from the gallery or camera for the fax screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageExtractionActivityTest {
    private static ImageExtractionActivity start(int action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageExtractionActivity.class);
        intent.putExtra("action_camera", action);
        return Robolectric.buildActivity(ImageExtractionActivity.class, intent).setup().get();
    }

    @Test
    public void galleryActionOpensThePickerAndACancelCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageExtractionActivity page = start(1);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(1, picker.requestCode);

        page.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void galleryWithoutStoragePermissionAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageExtractionActivity page = start(1);
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(122, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertFalse(page.isFinishing());
    }
}
