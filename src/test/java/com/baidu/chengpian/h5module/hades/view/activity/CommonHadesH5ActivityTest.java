package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.h5.H5Navigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import service.web.system.HadesWebviewObject;

/** The common H5 page, opened the way the app's H5 routes open it (H5Navigator.startCommonH5). */
@RunWith(RobolectricTestRunner.class)
public class CommonHadesH5ActivityTest {
    @Test
    public void routeOpensThePageWithItsTitleAndLoadsItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startCommonH5(app, "Help centre", "https://example.com/help?id=7");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonHadesH5Activity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CommonHadesH5Activity> controller = Robolectric.buildActivity(CommonHadesH5Activity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CommonHadesH5Activity page = controller.get();

        assertEquals("https://example.com/help?id=7", page.jumpUrl);
        assertEquals("Help centre", page.onlineH5TitleRoot.getTitleTextView()[0].getText().toString());
        assertNotNull(page.webView);
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith("https://example.com/help"));
    }

    @Test
    public void pageCommandsReachTheAppsBridges() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startCommonH5(app, "Help centre", "https://example.com/help?id=7");
        Intent intent = shadowOf(app).getNextStartedActivity();
        CommonHadesH5Activity page = Robolectric.buildActivity(CommonHadesH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        HadesWebviewObject bridge = (HadesWebviewObject) shadowOf(page.webView).getJavascriptInterface("AndroidBridge");
        assertNotNull(bridge);
        String[] handlers = {"Chengpian", "ChengPian"};
        for (String handler : handlers) {
            assertEquals(handler, "{\"loginStatus\":0}", bridge.onJsPrompt(
                    "[{\"handler\":\"" + handler + "\",\"action\":\"getLoginStatus\",\"msgType\":\"sync\"}]"));
        }
        // A command that acts on the page: the page closes.
        bridge.onJsPrompt("[{\"handler\":\"Chengpian\",\"action\":\"closePage\",\"msgType\":\"sync\"}]");
        assertTrue(page.isFinishing());
    }
}
