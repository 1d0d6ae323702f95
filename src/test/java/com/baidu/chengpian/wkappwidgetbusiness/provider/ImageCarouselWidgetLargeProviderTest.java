package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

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
}
