package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.account.ServiceRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course-card page, opened through the settings manager bridge (openCourseCard). */
@RunWith(RobolectricTestRunner.class)
public class SignStudyHadesH5ActivityTest {
    @Test
    public void courseCardOpensThePageWithItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.getInstance().getSettingsManager().openCourseCard(app, "Daily study", "https://example.com/course", 4, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SignStudyHadesH5Activity.class.getName(), intent.getComponent().getClassName());
        SignStudyHadesH5Activity page = Robolectric.buildActivity(SignStudyHadesH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Daily study", page.onlineH5TitleRoot.getTitleTextView()[0].getText().toString());
        assertTrue(loadedUrl(page).startsWith("https://example.com/course"));

    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String loadedUrl(Activity activity) {
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull("the page holds a web view", webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertNotNull("the web view was given a page", url);
        return url;
    }
}
