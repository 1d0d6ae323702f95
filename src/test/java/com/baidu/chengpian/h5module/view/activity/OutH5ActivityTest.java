package com.baidu.chengpian.h5module.view.activity;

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
import app.h5.H5Navigator;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The outside-link page, opened by the route H5Navigator.startOutH5. */
@RunWith(RobolectricTestRunner.class)
public class OutH5ActivityTest {
    @Test
    public void routeShowsTheTitleAndLoadsTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startOutH5(app, "Partner", "https://example.com/out");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OutH5Activity.class.getName(), intent.getComponent().getClassName());
        OutH5Activity page = Robolectric.buildActivity(OutH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView title = page.findViewById(R.id.out_h5_wktv_title);
        assertEquals("Partner", title.getText().toString());
        assertEquals("https://example.com/out", loadedUrl(page));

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
