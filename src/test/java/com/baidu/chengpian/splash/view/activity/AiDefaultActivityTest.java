package com.baidu.chengpian.splash.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shortcut entry forwards AI shortcut launches to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AiDefaultActivityTest {
    private static AiDefaultActivity start(String type, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiDefaultActivity.class);
        intent.putExtra("ai_input_type", type);
        intent.putExtra("ai_input_url", url);
        return Robolectric.buildActivity(AiDefaultActivity.class, intent).setup().get();
    }

    @Test
    public void shortcutOpensTheMainScreensAiPageAndFinishes() {
        AiDefaultActivity entry = start("1", "wenku://page?type=117");
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.baidu.action_shortcut", next.getAction());
        assertEquals("wenku://page?type=117&fromtype=110", next.getStringExtra("ai_input_url"));
        assertTrue(next.getBooleanExtra("ai_goto_ai_page", false));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void urlWithoutTypeOpensTheMainScreenOnlyAndKeepsItsFromType() {
        AiDefaultActivity entry = start("1", "wenku://page?x=1&fromtype=7");
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals("wenku://page?x=1&fromtype=7", next.getStringExtra("ai_input_url"));
        assertFalse(next.getBooleanExtra("ai_goto_ai_page", true));
    }

    @Test
    public void otherInputTypesOrNoUrlStayOpen() {
        AiDefaultActivity entry = start("2", "wenku://page?type=117");
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertFalse(entry.isFinishing());
        AiDefaultActivity noUrl = start("1", null);
        assertNull(shadowOf(noUrl).getNextStartedActivity());
    }

    @Test
    public void typeCodesMapToAiPages() {
        AiDefaultActivity entry = start("0", null);
        assertEquals(1, entry.parseInputType("a://b?type=117"));
        assertEquals(2, entry.parseInputType("a://b?type=125"));
        assertEquals(5, entry.parseInputType("a://b?type=126"));
        assertEquals(7, entry.parseInputType("a://b?type=128"));
        assertEquals(8, entry.parseInputType("a://b?type=124"));
        assertEquals(3, entry.parseInputType("a://b?type=3"));
        assertEquals(-1, entry.parseInputType("a://b?type=abc"));
    }
}
