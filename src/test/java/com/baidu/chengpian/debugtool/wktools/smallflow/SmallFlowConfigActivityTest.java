package com.baidu.chengpian.debugtool.wktools.smallflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.util5.PrefsStore;
import com.baidu.chengpian.debugtool.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stats2.ProtocolManager;

/** The small-flow config editor, opened from the floating debug menu and the QA common tools. */
@RunWith(RobolectricTestRunner.class)
public class SmallFlowConfigActivityTest {
    private static final String ONLINE = "key_debug_small_flow_is_online";
    private static final String CONFIG = "na_small_flow_config";

    private static PrefsStore configStore() {
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext());
    }

    @Before
    public void clear() {
        PrefsStore.getInstance().commitBoolean(ONLINE, true);
        configStore().commitString(CONFIG, "");
    }

    private SmallFlowConfigActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallFlowConfigActivity.class);
        SmallFlowConfigActivity activity =
                Robolectric.buildActivity(SmallFlowConfigActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensTheJsonPageAndShowsTheStoredConfigAfterASecond() {
        configStore().commitString(CONFIG, "{\"sid\":\"1_2\"}");
        SmallFlowConfigActivity activity = open();
        assertTrue(activity.online.isChecked());
        assertEquals("file:///android_asset/preview_json.html", shadowOf(activity.webView).getLastLoadedUrl());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("javascript:showJson({\"sid\":\"1_2\"});", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void aSavedOfflineChoiceChecksOffline() {
        PrefsStore.getInstance().commitBoolean(ONLINE, false);
        SmallFlowConfigActivity activity = open();
        assertTrue(activity.offline.isChecked());
        assertFalse(activity.online.isChecked());
    }

    @Test
    public void saveAsksThePageForItsJson() {
        SmallFlowConfigActivity activity = open();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("javascript:save_btn();", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void theSavedJsonIsStoredAndTheAppRestartIsScheduled() {
        SmallFlowConfigActivity activity = open();
        activity.offline.setChecked(true);
        activity.online.setChecked(false);

        activity.saveConfig("{\"a\":1}");

        assertEquals("{\"a\":1}", configStore().getString(CONFIG, ""));
        assertFalse(PrefsStore.getInstance().getBoolean(ONLINE, true));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void emptyJsonStoresNothingAndSchedulesNoRestart() {
        SmallFlowConfigActivity activity = open();
        activity.saveConfig("");
        assertEquals("", configStore().getString(CONFIG, ""));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
