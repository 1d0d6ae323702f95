package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.account.ServiceRegistry;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The explore page's AI chat, opened by the settings manager's openPublish with a preset prompt. */
@RunWith(RobolectricTestRunner.class)
public class ExploreAigcChatActivityTest {
    @Test
    public void presetPromptOpensTheChatWithThePromptsSettings() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getSettingsManager().openPublish(host, false, "explore", "p12", "Poem writer",
                "https://example.com/p.png", true, 4, "1", "Write a poem", "{\"k\":1}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ExploreAigcChatActivity.class.getName(), intent.getComponent().getClassName());

        ExploreAigcChatActivity page = Robolectric.buildActivity(ExploreAigcChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page.creationFragment, page.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertSame(page.creationFragment, page.getSupportFragmentManager().findFragmentByTag(ExploreAigcChatActivity.FRAGMENT_TAG));
        assertEquals("prePrompt", page.creationFragment.action);
        assertEquals("Poem writer", page.creationFragment.promptName);
        assertEquals("Write a poem", page.creationFragment.getArguments().getString("keyboardContent"));
        assertTrue(page.creationFragment.getArguments().getBoolean("isImageGeneration"));
        String url = H5Pages.loadedUrl(page);
        assertTrue(url, url.contains("naflowerv2/browse/cphelper"));
    }
}
