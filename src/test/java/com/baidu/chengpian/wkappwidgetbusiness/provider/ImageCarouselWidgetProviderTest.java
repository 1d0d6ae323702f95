package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The image carousel widget: its switch timer, its click and its URL list rules. */
@RunWith(RobolectricTestRunner.class)
public class ImageCarouselWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void placedWidgetArmsTheSwitchTimerForTheNextImage() {
        long now = SystemClock.elapsedRealtime();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(ImageCarouselWidgetProvider.class, R.layout.image_carousel_widget_layout);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(now + 30000, alarm.getTriggerAtMs());
        Intent tick = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.baidu.chengpian.appwidget.action.IMAGE_CAROUSEL_TICK", tick.getAction());
        assertEquals(ImageCarouselWidgetProvider.class.getName(), tick.getComponent().getClassName());
    }

    @Test
    public void clickOnTheImageOpensTheCarouselPage() {
        Intent click = new Intent(app, ImageCarouselWidgetProvider.class)
                .setAction("com.baidu.chengpian.appwidget.action.IMAGE_CAROUSEL_WIDGET_CLICK");
        new ImageCarouselWidgetProvider().onReceive(app, click);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("bdchengpian://chengpian/operation?type=1000", next.getDataString());
    }

    @Test
    public void aSingleCustomUrlStopsTheTimer() {
        ImageCarouselWidgetProvider.setIntervalMs(app, 5000);
        assertNotNull(alarms().peekNextScheduledAlarm());

        ImageCarouselWidgetProvider.setCustomUrls(app, new String[] {"https://img.example/only.png"});
        assertArrayEquals(new String[] {"https://img.example/only.png"}, ImageCarouselWidgetProvider.getImageUrls(app));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void intervalBelowOneKeepsThePreviousOne() {
        ImageCarouselWidgetProvider.setIntervalMs(app, 5000);
        ImageCarouselWidgetProvider.setIntervalMs(app, 0);
        assertEquals(5000, ImageCarouselWidgetProvider.getIntervalMs(app));
    }

    @Test
    public void malformedOrEmptyStoredListFallsBackToTheDefaults() {
        app.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE).edit()
                .putString("image_carousel_widget_custom_urls", "not json").commit();
        assertArrayEquals(ImageCarouselWidgetProvider.defaultUrls, ImageCarouselWidgetProvider.getImageUrls(app));
        app.getSharedPreferences("image_carousel_widget", Context.MODE_PRIVATE).edit()
                .putString("image_carousel_widget_custom_urls", "[]").commit();
        assertArrayEquals(ImageCarouselWidgetProvider.defaultUrls, ImageCarouselWidgetProvider.getImageUrls(app));
    }
}
