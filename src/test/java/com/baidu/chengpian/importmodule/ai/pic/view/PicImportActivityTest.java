package com.baidu.chengpian.importmodule.ai.pic.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import services.ServiceLocator;

/** The picture-to-document page, opened through the app's import service. */
@RunWith(RobolectricTestRunner.class)
public class PicImportActivityTest {

    private PicImportActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.getInstance().getServices().startImageImport(host, 3);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PicImportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("from_type", -1));
        PicImportActivity activity = Robolectric.buildActivity(PicImportActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheDefaultTitleAndBackCloses() {
        PicImportActivity activity = open();
        assertEquals("图片转文档", activity.titleView.getText().toString());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumWithoutStorageAccessAsksForIt() {
        PicImportActivity activity = open();
        activity.selectPicButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(PicImportActivity.PERMISSION_REQUEST_ALBUM_CODE, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void albumWithStorageAccessOpensThePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PicImportActivity activity = open();
        activity.selectPicButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(PicImportActivity.REQUEST_CODE_IMAGE, pick.requestCode);
    }

    @Test
    public void cancelledResultClosesThePage() {
        PicImportActivity activity = open();
        activity.onActivityResult(PicImportActivity.REQUEST_CODE_CAMERA, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
