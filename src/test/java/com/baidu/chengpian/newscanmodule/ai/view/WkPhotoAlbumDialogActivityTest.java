package com.baidu.chengpian.newscanmodule.ai.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The album sheet of the assistant capture, opened by start(activity). */
@RunWith(RobolectricTestRunner.class)
public class WkPhotoAlbumDialogActivityTest {

    private WkPhotoAlbumDialogActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WkPhotoAlbumDialogActivity.start(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WkPhotoAlbumDialogActivity.class.getName(), next.getComponent().getClassName());
        WkPhotoAlbumDialogActivity activity = Robolectric.buildActivity(WkPhotoAlbumDialogActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsThePhotoGridAndCloseDismissesIt() {
        WkPhotoAlbumDialogActivity activity = open();
        assertNotNull(activity.presenter);
        assertTrue(activity.albumRecycler.getAdapter() == activity.photoAdapter);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingOutsideTheSheetDismissesIt() {
        WkPhotoAlbumDialogActivity activity = open();
        activity.findViewById(R.id.fl_blank).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheAlbumNameBeforeAnyAlbumLoadsKeepsTheSheetOpen() {
        WkPhotoAlbumDialogActivity activity = open();
        assertNull(activity.albumPopup);
        activity.findViewById(R.id.tv_album_name).performClick();
        assertFalse(activity.isFinishing());
    }
}
