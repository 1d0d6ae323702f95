package com.baidu.datalib.docedit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Documents recommended as references while editing: the page for the document's title, or a page the caller names. */
@RunWith(RobolectricTestRunner.class)
public class WKDocEditReferenceDocActivityTest {

    private static WKDocEditReferenceDocActivity open(java.util.function.Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKDocEditReferenceDocActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WKDocEditReferenceDocActivity.class, started).setup().get();
    }

    @Test
    public void loadsTheRecommendationsForTheEncodedTitleAndListType() {
        WKDocEditReferenceDocActivity activity = open(host -> WKDocEditReferenceDocActivity.start(host, "年度 总结&计划", 3));
        assertEquals(3, activity.listType);
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(WKDocEditReferenceDocActivity.LOAD_URL + "?docTitle=%E5%B9%B4%E5%BA%A6+%E6%80%BB%E7%BB%93%26%E8%AE%A1%E5%88%92&listType=3"));
        // The page sits in the screen's container.
        assertEquals(activity.containerLayout, activity.webView.getParent());
    }

    @Test
    public void aPageNamedByTheCallerIsLoadedAsItIs() {
        WKDocEditReferenceDocActivity activity = open(host -> WKDocEditReferenceDocActivity.start(host, "https://docs.example/ref?id=1"));
        assertEquals(1, activity.listType);
        assertEquals("https://docs.example/ref?id=1", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
