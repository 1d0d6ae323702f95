package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The large random widget keeps the shared state while a small one is placed and clears it after the last one goes. */
@RunWith(RobolectricTestRunner.class)
public class RandomWidgetLargeProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Android creates the manifest's startup provider (which starts WorkManager) with the process; Robolectric on first use. */
    @Before
    public void startManifestProviders() {
        app.getContentResolver().acquireContentProviderClient("com.baidu.chengpian.androidx-startup").close();
    }

    @Test
    public void removingTheLastLargeWidgetKeepsTheStateWhileASmallOneIsPlaced() {
        SharedPreferences sp = RandomCarouselWorker.getRandomWidgetSp(app);
        sp.edit().putString("widget_random_current_url", "https://img.example/r.png").commit();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(RandomWidgetProvider.class, R.layout.widget_random_small_layout);

        new RandomWidgetLargeProvider().onDisabled(app);
        assertEquals("https://img.example/r.png", sp.getString("widget_random_current_url", null));
    }

    @Test
    public void removingTheLastWidgetOfBothSizesClearsTheShownItem() {
        SharedPreferences sp = RandomCarouselWorker.getRandomWidgetSp(app);
        sp.edit().putString("widget_random_current_url", "https://img.example/r.png")
                .putString("widget_random_current_docid", "doc1").commit();

        new RandomWidgetLargeProvider().onDisabled(app);
        assertFalse(sp.contains("widget_random_current_url"));
        assertFalse(sp.contains("widget_random_current_docid"));
    }
}
