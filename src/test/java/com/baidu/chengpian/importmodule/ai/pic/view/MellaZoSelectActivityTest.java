package com.baidu.chengpian.importmodule.ai.pic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.aiimport.AiImportManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The picture-source chooser, opened by the import manager with "show_select_dialog". */
@RunWith(RobolectricTestRunner.class)
public class MellaZoSelectActivityTest {

    @Test
    public void importManagerOpensItWithTheChoiceDialog() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AiImportManager.getInstance().openMellaZoSelect(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MellaZoSelectActivity.class.getName(), next.getComponent().getClassName());
        MellaZoSelectActivity activity = Robolectric.buildActivity(MellaZoSelectActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.selectDialog);
        assertTrue(activity.selectDialog.mAlertDialog.isShowing());
        assertTrue(!activity.showDialogFromExtra);
    }

    @Test
    public void albumActionWithStorageAccessOpensTheSystemPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MellaZoSelectActivity.class)
                .putExtra(MellaZoSelectActivity.ACTION_CAMERA, MellaZoSelectActivity.REQUEST_CODE_IMAGE);
        MellaZoSelectActivity activity = Robolectric.buildActivity(MellaZoSelectActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(MellaZoSelectActivity.REQUEST_CODE_IMAGE, pick.requestCode);
    }

    @Test
    public void cancelledPickClosesThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MellaZoSelectActivity.class)
                .putExtra(MellaZoSelectActivity.ACTION_CAMERA, MellaZoSelectActivity.REQUEST_CODE_IMAGE);
        MellaZoSelectActivity activity = Robolectric.buildActivity(MellaZoSelectActivity.class, intent).setup().get();
        activity.onActivityResult(MellaZoSelectActivity.REQUEST_CODE_IMAGE, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void croppingAPictureOpensTheCropPageWithItsPath() {
        MellaZoSelectActivity activity = Robolectric.buildActivity(MellaZoSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MellaZoSelectActivity.class)
                        .putExtra(MellaZoSelectActivity.ACTION_CAMERA, 0)).setup().get();
        activity.startCrop("/sdcard/a.jpg");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImageCropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", next.getStringExtra(ImageCropActivity.IMAGE_PATH));
        assertTrue(activity.isFinishing());
    }
}
