package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The web page widget: placed, it waits for its page picture; a tap on a cell goes to that cell's route. */
@RunWith(RobolectricTestRunner.class)
public class OpenHtmlWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void placedWidgetShowsLoadingAndItsCellsReachThisProvider() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(OpenHtmlWidgetProvider.class, R.layout.open_widget_provider_layout);
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.loading_text).getVisibility());

        Intent cell = new Intent(app, OpenHtmlWidgetProvider.class)
                .setAction("com.baidu.wenku.wkappwidgetbusiness.ACTION_GRID_CLICK").putExtra("grid_index", 40);
        new OpenHtmlWidgetProvider().onReceive(app, cell);
        assertEquals("bdchengpian://chengpian/operation?type=1025", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aWhiteOrClearPictureIsBlankButOneWithAFifthDrawnIsNot() {
        Bitmap white = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        assertTrue(OpenHtmlWidgetProvider.isBlankBitmap(white));
        assertTrue(OpenHtmlWidgetProvider.isBlankBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));

        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 40; y++) {
                drawn.setPixel(x, y, Color.BLACK);
            }
        }
        assertFalse(OpenHtmlWidgetProvider.isBlankBitmap(drawn));
    }
}
