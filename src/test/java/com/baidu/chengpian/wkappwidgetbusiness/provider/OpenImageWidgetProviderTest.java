package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** The image widget: it shows its loading text until an image arrives, and its grid cells route by position. */
@RunWith(RobolectricTestRunner.class)
public class OpenImageWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent gridClick(Application app, int index) {
        return new Intent(app, OpenImageWidgetProvider.class)
                .setAction("com.baidu.wenku.wkappwidgetbusiness.ACTION_GRID_CLICK")
                .putExtra("grid_index", index);
    }

    @Test
    public void placedWidgetShowsLoadingAndACellTapOpensItsRoute() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(OpenImageWidgetProvider.class, R.layout.open_widget_provider_layout);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.loading_text).getVisibility());

        new OpenImageWidgetProvider().onReceive(app, gridClick(app, 20));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击了第 20 格", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("bdchengpian://chengpian/operation?type=1024", next.getDataString());
    }

    @Test
    public void cellsRouteByTheirRangeOfPositions() {
        OpenImageWidgetProvider provider = new OpenImageWidgetProvider();
        provider.onReceive(app, gridClick(app, 19));
        assertEquals("bdchengpian://chengpian/operation?type=1000", shadowOf(app).getNextStartedActivity().getDataString());
        provider.onReceive(app, gridClick(app, 59));
        assertEquals("bdchengpian://chengpian/operation?type=1025", shadowOf(app).getNextStartedActivity().getDataString());
        provider.onReceive(app, gridClick(app, 72));
        assertEquals("bdchengpian://chengpian/operation?type=100", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void positionsOutsideTheGridOpenNothing() {
        OpenImageWidgetProvider provider = new OpenImageWidgetProvider();
        provider.onReceive(app, gridClick(app, 0));
        provider.onReceive(app, gridClick(app, 73));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
