package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.account.ServiceRegistry;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AI chat, opened by the settings manager's openUpload with the user's question. */
@RunWith(RobolectricTestRunner.class)
public class NewAigcChatActivityTest {
    @Test
    public void questionOpensTheChatPageAskingIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getSettingsManager().openUpload(host, "photosynthesis", false, "home", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NewAigcChatActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").endsWith("naflowerv2/browse/cphelper?query=photosynthesis"));
        assertEquals("home", intent.getStringExtra("extra_from"));

        NewAigcChatActivity page = Robolectric.buildActivity(NewAigcChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page.creationFragment, page.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("photosynthesis", page.creationFragment.getArguments().getString("extra_query"));
        String url = H5Pages.loadedUrl(page);
        assertTrue(url, url.contains("naflowerv2/browse/cphelper?query=photosynthesis"));
    }

    @Test
    public void extraJsonOfTheUploadCallReachesTheChatPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String extra = "{\"roleId\":\"7\"}";
        ServiceRegistry.getInstance().getSettingsManager().openUpload(host, "tides", true, "search", extra);
        Intent intent = shadowOf(host).getNextStartedActivity();

        NewAigcChatActivity page = Robolectric.buildActivity(NewAigcChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(extra, page.creationFragment.mExtraJson);
        String url = H5Pages.loadedUrl(page);
        assertTrue(url, url.contains("extraJson=" + Uri.encode(extra)));
    }
}
