package com.ixvivik.flashpaintkit.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.ixvivik.flashpaintkit.FlashPaintActivity;
import com.ixvivik.flashpaintkit.base.WebJavascriptInterface;
import com.ixvivik.flashpaintkit.manager.UserManager;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The flash-paint entry the app calls (CynoDexHelper): its checks, the page config it builds and the operation guide flag. */
@RunWith(RobolectricTestRunner.class)
public class YXAPITest {
    private final List<Integer> errors = new ArrayList<>();
    private final List<Integer> inits = new ArrayList<>();
    private Activity host;

    private final YXEventHandler handler = new YXEventHandler() {
        @Override public void onCheckBusiness(Activity activity, String business, String params) {}
        @Override public void onError(int errorCode) { errors.add(errorCode); }
        @Override public void onExport(Activity activity, String data, String extra) {}
        @Override public void onInit(int resultCode) { inits.add(resultCode); }
        @Override public void onLogin(Activity activity) {}
        @Override public void onReLoadImages(String images) {}
        @Override public void onReportUserBehavior(String behavior) {}
        @Override public void onRiskControlForPicture(String taskId, String picture, String extra) {}
        @Override public void onRiskControlForPrompt(String taskId, String prompt, String extra) {}
        @Override public void onSelectPicture(Activity activity, int maxCount) {}
        @Override public void onSwitchVoiceState(Activity activity, int state) {}
        @Override public void onUpdate(String data) {}
    };

    @Before
    public void setUp() {
        YXAPI.initCode = 10001;
        YXAPI.eventHandler = handler;
        YXAPI.sharedPreferences = null;
        UserManager.getInstance().setConfigParams("");
        UserManager.getInstance().setPaintSessionId("");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        YXAPI.init(null, null);
        YXAPI.initCode = 10001;
        YXAPI.sharedPreferences = null;
    }

    private Intent nextPage() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void nothingOpensBeforeInitOrWithoutASessionOrWithABadConfig() {
        YXAPI.openFlashPaint(host, "s1", "chat", "{}", "1.0");
        assertEquals(List.of(10001), errors);
        assertNull(nextPage());

        YXAPI.init("", handler);
        assertEquals(List.of(0), inits);
        assertFalse(UserManager.getInstance().isCurrentUserIdValid());

        YXAPI.openFlashPaint(host, "", "chat", "{}", "1.0");
        YXAPI.openFlashPaint(host, "s1", "chat", "{not json", "1.0");
        assertEquals(List.of(10001, 10002, 10002), errors);
        assertNull(nextPage());
        assertEquals("", UserManager.getInstance().getConfigParams());
        assertEquals("", UserManager.getInstance().getPaintSessionId());
    }

    @Test
    public void theConfigCarriesTheFixedKeysAndTheGuideShowsUntilThePageRecordsIt() throws Exception {
        YXAPI.init("u1", handler);
        assertTrue(UserManager.getInstance().isCurrentUserIdValid());

        YXAPI.openFlashPaint(host, "s1", "chat", "{\"from\":\"caller\",\"theme\":\"dark\"}", "1.0");
        Intent page = nextPage();
        assertNotNull(page);
        assertEquals(FlashPaintActivity.class.getName(), page.getComponent().getClassName());
        JSONObject config = new JSONObject(UserManager.getInstance().getConfigParams());
        assertEquals("chat", config.getString("from"));
        assertEquals("dark", config.getString("theme"));
        assertEquals("s1", config.getString("paintSessionId"));
        assertEquals("1.0", config.getString("version"));
        assertTrue(config.getBoolean("ShowOperGuide"));
        assertEquals("s1", UserManager.getInstance().getPaintSessionId());

        // The page tells the app the guide was shown; the next open asks the page not to show it again.
        new WebJavascriptInterface(host).recordOperationGuideHasShown();
        YXAPI.openFlashPaint(host, "s2", "chat", null, "1.0");
        assertNotNull(nextPage());
        config = new JSONObject(UserManager.getInstance().getConfigParams());
        assertFalse(config.getBoolean("ShowOperGuide"));
        assertEquals("s2", config.getString("paintSessionId"));
        assertTrue(errors.isEmpty());
    }
}
