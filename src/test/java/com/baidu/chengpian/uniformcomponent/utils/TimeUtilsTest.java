package com.baidu.chengpian.uniformcomponent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.util5.PrefsStore;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The time rules the lists, players and the VIP ad quota rest on. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsStore store = PrefsStore.getInstance(activity);
        store.removeWenku("key_date_year_month");
        store.removeWenku("key_vip_remove_adv_count");
        store.removeWenku("key_date_day");
    }

    /** Noon of the day {@code days} away from today, so no clock change can move it across midnight. */
    private static long noonDaysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTimeInMillis();
    }

    @Test
    public void relativeDayLabelsCountCalendarDaysAndAcceptSeconds() {
        assertEquals("今天", TimeUtils.getRelativeDayLabel(noonDaysAgo(0)));
        assertEquals("今天", TimeUtils.getRelativeDayLabel(noonDaysAgo(0) / 1000));
        assertEquals("昨天", TimeUtils.getRelativeDayLabel(noonDaysAgo(1)));
        assertEquals("近一周", TimeUtils.getRelativeDayLabel(noonDaysAgo(6)));
        assertEquals("更早", TimeUtils.getRelativeDayLabel(noonDaysAgo(7)));
        assertEquals("", TimeUtils.getRelativeDayLabel(noonDaysAgo(-2)));
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        assertEquals("01:02:05", TimeUtils.formatDuration(3725));
        assertEquals("02:05", TimeUtils.formatDuration(125));
        assertEquals("00:00", TimeUtils.formatDuration(0));
        assertEquals("", TimeUtils.formatDuration(-1));
    }

    @Test
    public void relativeTimesStepFromMinutesToTenMinuteStepsToHoursToDates() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtils.formatRelativeTime(String.valueOf(now - 20_000L)));
        assertEquals("5分钟前", TimeUtils.formatRelativeTime(String.valueOf(now - 5 * 60_000L - 10_000L)));
        assertEquals("20分钟前", TimeUtils.formatRelativeTime(String.valueOf(now - 25 * 60_000L)));
        assertEquals("50分钟前", TimeUtils.formatRelativeTime(String.valueOf(now - 55 * 60_000L)));
        assertEquals("3小时前", TimeUtils.formatRelativeTime(String.valueOf((now - 3 * 3_600_000L - 60_000L) / 1000)));

        long yesterday = now - 30 * 3_600_000L;
        assertEquals("昨天 " + new SimpleDateFormat("HH:mm").format(new Date(yesterday)),
                TimeUtils.formatRelativeTime(String.valueOf(yesterday)));
        long older = now - 72 * 3_600_000L;
        assertEquals(new SimpleDateFormat("MM.dd HH:mm").format(new Date(older)),
                TimeUtils.formatRelativeTime(String.valueOf(older)));
        assertEquals("", TimeUtils.formatRelativeTime("not a time"));
        // Under a minute the smart form never says "just now".
        assertEquals("1分钟前", TimeUtils.formatSmartTime(String.valueOf(now - 20_000L)));
    }

    @Test
    public void adQuotaOpensOnceForANewMonthAndThenOncePerOtherDayUpToThree() {
        PrefsStore store = PrefsStore.getInstance(activity);
        assertTrue(TimeUtils.checkRemoveAdvQuota(activity));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), store.getString("key_date_year_month", ""));
        assertEquals(1, store.getInt("key_vip_remove_adv_count", 0));

        // The first call after that only notes the day, and so does every later call that day.
        assertFalse(TimeUtils.checkRemoveAdvQuota(activity));
        assertFalse(TimeUtils.checkRemoveAdvQuota(activity));
        assertEquals(1, store.getInt("key_vip_remove_adv_count", 0));

        // Another day of the same month counts one more use.
        Calendar otherDay = Calendar.getInstance();
        otherDay.add(Calendar.DAY_OF_MONTH, otherDay.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
        store.saveLong("key_date_day", otherDay.getTimeInMillis());
        assertTrue(TimeUtils.checkRemoveAdvQuota(activity));
        assertEquals(2, store.getInt("key_vip_remove_adv_count", 0));
        assertFalse(TimeUtils.checkRemoveAdvQuota(activity));

        // Three uses close the month.
        store.saveInt("key_vip_remove_adv_count", 3);
        store.saveLong("key_date_day", otherDay.getTimeInMillis());
        assertFalse(TimeUtils.checkRemoveAdvQuota(activity));
        assertEquals(3, store.getInt("key_vip_remove_adv_count", 0));
    }
}
