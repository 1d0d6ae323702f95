package com.baidu.chengpian.importmodule.ai.pic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recognition result editor, opened by startPicRecognitionActivity with the result counts. */
@RunWith(RobolectricTestRunner.class)
public class MellaZoEditionActivityTest {

    private MellaZoEditionActivity open(int succeeded, int failed) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MellaZoEditionActivity.startPicRecognitionActivity(host, false, succeeded, failed, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(succeeded, next.getIntExtra("succeed_number", -1));
        MellaZoEditionActivity activity = Robolectric.buildActivity(MellaZoEditionActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aPartlyFailedRecognitionIsReported() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MellaZoEditionActivity activity = open(2, 1);
        assertFalse(activity.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast);
        assertEquals(String.format(activity.getString(R.string.recognition_result_text), 2, 1), toast.getText().toString());
    }

    @Test
    public void aFullSuccessShowsNoReport() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int before = ShadowToast.shownToastCount();
        open(3, 0);
        assertEquals(before, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutStorageAccessOnlyTheRequestIsMade() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MellaZoEditionActivity.startPicRecognitionActivity(host, false, 1, 0, 0);
        assertNotNull(shadowOf(host).getLastRequestedPermission());
        // The only thing started is the system's permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(host).getNextStartedActivity().getAction());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
