package com.baidu.chengpian.usercenter.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;
import app.util5.PrefsStore;
import com.baidu.chengpian.usercenter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stats2.ProtocolManager;

/** The personalised recommendation switch. */
@RunWith(RobolectricTestRunner.class)
public class RecommendSettingActivityTest {
    private static PrefsStore store() {
        return PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext());
    }

    private RecommendSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendSettingActivity.class);
        RecommendSettingActivity activity =
                Robolectric.buildActivity(RecommendSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theSwitchShowsTheStoredChoiceAndTogglingStoresTheNewOne() {
        store().commitBoolean("na_recommend_setting", false);
        RecommendSettingActivity activity = open();
        assertEquals(activity.getString(R.string.recommend_setting),
                ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ToggleButton toggle = activity.findViewById(R.id.check_in_switch);
        assertFalse(toggle.isChecked());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(toggle.isChecked());
        assertTrue(store().getBoolean("na_recommend_setting", false));
        assertTrue(RecommendSettingActivity.Companion.isRecommendEnabled());
    }

    @Test
    public void withNothingStoredRecommendationsAreOn() {
        store().removeWenku("na_recommend_setting");
        RecommendSettingActivity activity = open();
        assertTrue(((ToggleButton) activity.findViewById(R.id.check_in_switch)).isChecked());
    }

    @Test
    public void backCloses() {
        RecommendSettingActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }
}
