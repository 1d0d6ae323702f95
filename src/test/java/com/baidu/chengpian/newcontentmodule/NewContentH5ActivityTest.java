package com.baidu.chengpian.newcontentmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.newcontentmodule.activity.PlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The new-content page: it loads the content home and its floating button opens the player. */
@RunWith(RobolectricTestRunner.class)
public class NewContentH5ActivityTest {
    @Test
    public void pageLoadsTheContentHomeAndItsButtonsOpenThePlayerOrClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewContentH5Activity.class);
        ActivityController<NewContentH5Activity> controller = Robolectric.buildActivity(NewContentH5Activity.class, intent).create();
        NewContentH5Activity page = controller.get();
        // The page itself is loaded on create; resuming then talks to it through script calls.
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.contains("/h5-business/browse/newcontent"));
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        page.floatingButton.performClick();
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }
}
