package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.view.View;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.worker.FeaturedCarouselWorker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The large featured widget shares its state with the small one and clears it only when neither is left. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedWidgetLargeProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Android creates the manifest's startup provider (which starts WorkManager) with the process; Robolectric on first use. */
    @Before
    public void startManifestProviders() {
        app.getContentResolver().acquireContentProviderClient("com.baidu.chengpian.androidx-startup").close();
    }

    @Test
    public void placedWithNothingChosenShowsTheLargeEmptyState() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(FeaturedWidgetLargeProvider.class, R.layout.widget_featured_large_layout);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.iv_widget_empty).getVisibility());
        assertTrue(FeaturedWidgetProvider.isLargeLayout(new FeaturedWidgetLargeProvider().getLayoutId()));
    }

    @Test
    public void removingTheLastLargeWidgetKeepsTheStateWhileASmallOneIsPlaced() {
        SharedPreferences sp = FeaturedCarouselWorker.getFeaturedWidgetSp(app);
        sp.edit().putString("widget_featured_current_url", "https://img.example/a.png").commit();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(FeaturedWidgetProvider.class, R.layout.widget_featured_small_layout);

        new FeaturedWidgetLargeProvider().onDisabled(app);
        assertEquals("https://img.example/a.png", sp.getString("widget_featured_current_url", null));
    }

    @Test
    public void removingTheLastWidgetOfBothSizesClearsTheShownItem() {
        SharedPreferences sp = FeaturedCarouselWorker.getFeaturedWidgetSp(app);
        sp.edit().putString("widget_featured_current_url", "https://img.example/a.png")
                .putString("widget_featured_current_docid", "doc1").commit();

        new FeaturedWidgetLargeProvider().onDisabled(app);
        assertFalse(sp.contains("widget_featured_current_url"));
        assertFalse(sp.contains("widget_featured_current_docid"));
    }
}
