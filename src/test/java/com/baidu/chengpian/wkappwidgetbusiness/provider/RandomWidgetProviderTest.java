package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The small random widget: empty state when nothing was fetched, and a tap on a shown document opens it. */
@RunWith(RobolectricTestRunner.class)
public class RandomWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Android creates the manifest's startup provider (which starts WorkManager) with the process; Robolectric on first use. */
    @Before
    public void startManifestProviders() {
        app.getContentResolver().acquireContentProviderClient("com.baidu.chengpian.androidx-startup").close();
    }

    @Test
    public void placedBeforeAnythingWasFetchedShowsTheEmptyStateWhoseTapOpensTheChooser() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(RandomWidgetProvider.class, R.layout.widget_random_small_layout);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.iv_widget_empty).getVisibility());

        Intent empty = shadowOf(RandomWidgetProvider.buildEmptyClickPendingIntent(app, false)).getSavedIntent();
        new RandomWidgetProvider().onReceive(app, empty);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("1027", next.getData().getQueryParameter("type"));
    }

    @Test
    public void tapOnTheShownDocumentOpensItsPage() {
        Intent click = shadowOf(RandomWidgetProvider.buildClickPendingIntent(app, "doc7", false)).getSavedIntent();
        new RandomWidgetProvider().onReceive(app, click);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getDataString(), next.getDataString().endsWith("nekospacemilltedetail?docId=doc7"));
        assertEquals("5", next.getData().getQueryParameter("type"));
    }
}
