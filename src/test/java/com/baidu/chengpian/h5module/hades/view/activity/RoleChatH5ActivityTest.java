package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The role chat page, opened by RoleChatH5Activity.start; with no URL it opens the role house. */
@RunWith(RobolectricTestRunner.class)
public class RoleChatH5ActivityTest {
    @Test
    public void startWithoutUrlOpensTheRoleHouseWithTheInputBar() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RoleChatH5Activity.start(host, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RoleChatH5Activity.PAGE_URL, intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra("naviHidden", false));

        RoleChatH5Activity page = Robolectric.buildActivity(RoleChatH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.bottomInputContainer.getVisibility());
        assertEquals(1, page.bottomInputContainer.getChildCount());
        assertSame(page.bottomInputView, page.bottomInputContainer.getChildAt(0));
        assertTrue(page.jumpUrl, page.jumpUrl.contains("naflowerv3/browse/rolehouse"));
        assertTrue(page.webView.getSettings().getMediaPlaybackRequiresUserGesture() == false);
    }
}
