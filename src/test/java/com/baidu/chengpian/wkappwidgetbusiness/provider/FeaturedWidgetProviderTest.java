package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** The small featured widget: its empty state, its item clicks and the pin callback. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Android creates the manifest's startup provider (which starts WorkManager) with the process; Robolectric on first use. */
    @Before
    public void startManifestProviders() {
        app.getContentResolver().acquireContentProviderClient("com.baidu.chengpian.androidx-startup").close();
    }

    @Test
    public void placedWithNothingChosenShowsTheEmptyStateWhoseTapOpensTheChooser() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(FeaturedWidgetProvider.class, R.layout.widget_featured_small_layout);
        View widget = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.iv_widget_empty).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.iv_widget_image).getVisibility());

        Intent empty = shadowOf(FeaturedWidgetProvider.createEmptyClickIntent(app, false)).getSavedIntent();
        new FeaturedWidgetProvider().onReceive(app, empty);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("1027", next.getData().getQueryParameter("type"));
        assertEquals("appwidget", next.getData().getQueryParameter("from"));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void documentItemClickOpensTheDocumentPageWithItsId() {
        Intent click = shadowOf(FeaturedWidgetProvider.createItemClickIntent(app, "doc42", 34, 7, false)).getSavedIntent();
        new FeaturedWidgetProvider().onReceive(app, click);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        String route = next.getDataString();
        assertTrue(route, route.startsWith("bdchengpian://chengpian/operation?type=5&openType=1"));
        assertTrue(route, route.endsWith("naflowerv3/browse/nekospacemilltedetail?docId=doc42"));
    }

    @Test
    public void taskItemClickOpensTheUserTab() {
        Intent click = shadowOf(FeaturedWidgetProvider.createItemClickIntent(app, "task1", 32, 0, false)).getSavedIntent();
        new FeaturedWidgetProvider().onReceive(app, click);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("1002", next.getData().getQueryParameter("type"));
        assertEquals("user", next.getData().getQueryParameter("tab"));
    }

    @Test
    public void itemOfAnotherTypeOpensNothing() {
        Intent click = shadowOf(FeaturedWidgetProvider.createItemClickIntent(app, "doc1", 3, 0, false)).getSavedIntent();
        new FeaturedWidgetProvider().onReceive(app, click);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pinSuccessToastsThatTheWidgetWasAdded() {
        Intent pinned = shadowOf(FeaturedWidgetProvider.createPinSuccessIntent(app, false)).getSavedIntent();
        new FeaturedWidgetProvider().onReceive(app, pinned);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.widget_add_success), ShadowToast.getTextOfLatestToast());
    }
}
