package com.baidu.chengpian.newscanmodule.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.time.Duration;
import app.account.ServiceRegistry;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The picture gallery, opened for a result through the scan module's picker bridge. */
@RunWith(RobolectricTestRunner.class)
public class PicGalleryActivityTest {

    @Test
    public void opensOnTheAskedTabInDarkModeForHalfScreenAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectorConfig config = new SelectorConfig();
        config.isSupportHalfPresent = true;
        ServiceRegistry.getInstance().getNetworkManager().openPickerWithConfig(host, 5, 1, config);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(5, started.requestCode);
        assertEquals(1, started.intent.getIntExtra(PicGalleryActivity.TAB_INDEX, -1));
        SelectorConfig sent = (SelectorConfig) started.intent.getSerializableExtra(PicGalleryActivity.SELECTOR_CONFIG);
        assertTrue(sent.isSupportDarkMode);

        PicGalleryActivity activity = Robolectric.buildActivity(PicGalleryActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Clicks within 500 ms of the previous one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.backIconView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageFromAFragmentGetsTheCallersSelectionRules() {
        androidx.fragment.app.FragmentActivity host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "picker").commitNow();
        SelectorConfig config = new SelectorConfig();
        config.maxImageCount = 3;
        config.moduleType = 16;
        ServiceRegistry.getInstance().getNetworkManager().pickFragmentWithConfig(fragment, 6, 1, config);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(1, started.intent.getIntExtra(PicGalleryActivity.TAB_INDEX, -1));

        PicGalleryActivity activity = Robolectric.buildActivity(PicGalleryActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.getMediaDataManager().selectorConfig.maxImageCount);
        assertEquals(16, activity.getMediaDataManager().selectorConfig.moduleType);
        activity.finish();
    }

    @Test
    public void foldersFoundInTheBackgroundReachTheAlbumTabOnTheMainThread() throws Exception {
        PicGalleryActivity activity = Robolectric.buildActivity(PicGalleryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.baidu.chengpian.newscanmodule.gallery.fragment.PhotoAlbumFragment albumTab = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.baidu.chengpian.newscanmodule.gallery.fragment.PhotoAlbumFragment) {
                albumTab = (com.baidu.chengpian.newscanmodule.gallery.fragment.PhotoAlbumFragment) fragment;
            }
        }
        assertNotNull(albumTab);
        java.util.concurrent.atomic.AtomicReference<Thread> shownOn = new java.util.concurrent.atomic.AtomicReference<>();
        albumTab.albumChangeListener = folder -> shownOn.set(Thread.currentThread());
        com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder camera = new com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder();
        camera.name = "Camera";
        camera.medias = new java.util.ArrayList<>();
        com.baidu.chengpian.newscanmodule.gallery.fragment.QueryAlbumListener answer =
                new com.baidu.chengpian.newscanmodule.gallery.fragment.QueryAlbumListener(
                        new com.baidu.chengpian.newscanmodule.gallery.fragment.AlbumLoadCallback(albumTab));

        // The album query answers on a worker thread.
        Thread worker = new Thread(() -> answer.onAlbumsQueried(java.util.Collections.singletonList(camera)));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(Looper.getMainLooper().getThread(), shownOn.get());
        assertSame(camera, albumTab.mediaFolderStore.getCurrentFolder());
        activity.finish();
    }

    @Test
    public void aFinishingCallerOpensNothing() {
        org.robolectric.android.controller.ActivityController<Activity> controller =
                Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        host.finish();
        PicGalleryActivity.start(host, 5, 0, new SelectorConfig());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void aTapOnTheGrantButtonWhereItShowsLoadsTheAlbumsOnceAllowed() throws Exception {
        PicGalleryActivity activity = Robolectric.buildActivity(PicGalleryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        android.view.View permissionView = activity.findViewById(com.baidu.chengpian.newscanmodule.R.id.v_request_permission);
        assertEquals(android.view.View.VISIBLE, permissionView.getVisibility());

        // The user allows photos in the settings, comes back and taps 去授权 where it shows.
        shadowOf(activity.getApplication()).grantPermissions(PermissionUtils2.getStoragePermissions());
        android.view.View button = activity.findViewById(com.baidu.chengpian.newscanmodule.R.id.tv_request_permission);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(android.view.View.GONE, permissionView.getVisibility());
        // The albums are queried on a worker thread; with no pictures on the device the album tab
        // then says so.
        android.view.View emptyView = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.baidu.chengpian.newscanmodule.gallery.fragment.PhotoAlbumFragment) {
                emptyView = ((com.baidu.chengpian.newscanmodule.gallery.fragment.PhotoAlbumFragment) fragment).emptyDataView;
            }
        }
        for (int i = 0; i < 500 && emptyView.getVisibility() != android.view.View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(android.view.View.VISIBLE, emptyView.getVisibility());
        activity.finish();
    }
}
