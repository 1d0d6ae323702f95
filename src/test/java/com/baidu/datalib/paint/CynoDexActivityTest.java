package com.baidu.datalib.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The AI painting entry: opens the painting editor for a chat, and closes itself once it has tried. */
@RunWith(RobolectricTestRunner.class)
public class CynoDexActivityTest {

    private static HashMap<String, String> params(String chatId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chatId", chatId);
        params.put("from", "datalib");
        return params;
    }

    @Test
    public void startedWithAChatItOpensThePainterAndClosesItself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CynoDexActivity.start(app, params("chat-1"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CynoDexActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chat-1", started.getStringExtra("chatId"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        CynoDexActivity activity = Robolectric.buildActivity(CynoDexActivity.class, started).setup().get();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAChatNothingOpens() {
        Application app = RuntimeEnvironment.getApplication();
        CynoDexActivity.start(app, params(""));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打开失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
