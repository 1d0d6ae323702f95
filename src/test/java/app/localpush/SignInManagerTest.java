package app.localpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.util5.PrefsStore;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The per-day marks that the sign-in reminder and the coupon reminder read, and the sign-in push payload. */
@RunWith(RobolectricTestRunner.class)
public class SignInManagerTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMarkCountsOnlyOnTheDayItWasSet() {
        SignInManager manager = SignInManager.getInstance();
        PrefsStore prefs = PrefsStore.getInstance(app);

        manager.markToday("is_signin_today");
        assertTrue(manager.isMarkedToday("is_signin_today"));

        prefs.commitString("is_signin_today", (System.currentTimeMillis() - 2 * DAY) + "-1");
        assertFalse(manager.isMarkedToday("is_signin_today"));

        prefs.commitString("is_signin_today", System.currentTimeMillis() + "-0");
        assertFalse(manager.isMarkedToday("is_signin_today"));

        prefs.commitString("is_signin_today", "not-a-time");
        assertFalse(manager.isMarkedToday("is_signin_today"));
    }

    @Test
    public void clearingForgetsBothSignInMarks() {
        SignInManager manager = SignInManager.getInstance();
        manager.markToday("is_signin_today");
        manager.markToday("is_send_signinfo_today");

        manager.clearSignInState();

        assertFalse(manager.isMarkedToday("is_signin_today"));
        assertFalse(manager.isMarkedToday("is_send_signinfo_today"));
    }

    @Test
    public void theReminderPushOpensTheSignInCentre() {
        JSONObject push = JSON.parseObject(SignInManager.getInstance().buildSignInNotifyJson());

        assertEquals("222", push.getString("msg_id"));
        assertFalse(push.getString("title").isEmpty());
        assertFalse(push.getString("content").contains("--"));
        assertTrue(push.getJSONObject("action").getString("route_message").contains("type=109&to=signinCenter"));
    }
}
