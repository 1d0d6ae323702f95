package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The large carousel widget shares the small one's timer: it starts it alone and stops it only when no small one is left. */
@RunWith(RobolectricTestRunner.class)
public class ImageCarouselWidgetLargeProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void firstLargeWidgetStartsTheTimerAndTheLastOneStopsIt() {
        ImageCarouselWidgetLargeProvider provider = new ImageCarouselWidgetLargeProvider();
        provider.onEnabled(app);
        assertNotNull(alarms().peekNextScheduledAlarm());

        provider.onDisabled(app);
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void removingTheLargeWidgetKeepsTheTimerOfAPlacedSmallOne() {
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(ImageCarouselWidgetProvider.class, R.layout.image_carousel_widget_layout);
        assertNotNull(alarms().peekNextScheduledAlarm());

        new ImageCarouselWidgetLargeProvider().onDisabled(app);
        assertNotNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void anUpdateShowsTheCarouselsPictureInTheLargeWidget() throws Exception {
        Bitmap red = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.start();
        try {
            ImageCarouselWidgetProvider.setCustomUrls(app,
                    new String[] {"http://127.0.0.1:" + server.getAddress().getPort() + "/1.png"});
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
            int id = widgets.createWidget(ImageCarouselWidgetLargeProvider.class, R.layout.image_carousel_widget_layout);
            new ImageCarouselWidgetLargeProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(new ComponentName(app, ImageCarouselWidgetLargeProvider.class))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
            ImageView picture = null;
            for (int i = 0; i < 50 && (picture == null || !(picture.getDrawable() instanceof BitmapDrawable)); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                picture = widgets.getViewFor(id).findViewById(R.id.iv_image_carousel);
            }
            assertEquals(Color.RED, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(5, 5));
        } finally {
            server.stop(0);
        }
    }
}
