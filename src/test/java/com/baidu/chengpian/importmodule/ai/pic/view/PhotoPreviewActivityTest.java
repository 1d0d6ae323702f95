package com.baidu.chengpian.importmodule.ai.pic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The photo viewer: the clicked photo in "photo_data_string", the album in the shared list. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    private PhotoPreviewActivity open(String clicked, String... album) {
        PhotoPreviewActivity.allPhotos = new ArrayList<>(Arrays.asList(album));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity.class)
                .putExtra("photo_data_string", clicked);
        PhotoPreviewActivity activity = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnTheClickedPhotoOfTheAlbum() {
        PhotoPreviewActivity activity = open("/p/b.jpg", "/p/a.jpg", "/p/b.jpg", "/p/c.jpg");
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void aPhotoOutsideTheAlbumIsShownFirst() {
        PhotoPreviewActivity activity = open("/p/x.jpg", "/p/a.jpg", "/p/b.jpg");
        assertEquals(Arrays.asList("/p/x.jpg", "/p/a.jpg", "/p/b.jpg"), activity.photoList);
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void finishingDropsTheSharedAlbum() {
        PhotoPreviewActivity activity = open("/p/a.jpg", "/p/a.jpg", "/p/b.jpg");
        activity.finish();
        assertNull(PhotoPreviewActivity.allPhotos);
    }

    @Test
    public void openingWithoutMediaAccessAsksForItFirst() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPreviewActivity.startPhotoViewActivity(host, "/p/a.jpg");
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
                Arrays.asList(request.requestedPermissions));
        try {
            PhotoPreviewActivity.startPhotoViewActivity(host, "");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
