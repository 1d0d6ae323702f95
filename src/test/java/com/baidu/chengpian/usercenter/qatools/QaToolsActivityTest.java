package com.baidu.chengpian.usercenter.qatools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import com.baidu.chengpian.usercenter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The environment switch page: three host pickers and the device and account details. */
@RunWith(RobolectricTestRunner.class)
public class QaToolsActivityTest {
    private QaToolsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QaToolsActivity.class);
        QaToolsActivity activity = Robolectric.buildActivity(QaToolsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheHostPickersAndThatNoOneIsSignedIn() {
        QaToolsActivity activity = open();
        assertEquals("DEBUG-QA", activity.titleView.getText().toString());
        String info = activity.versionView.getText().toString();
        assertTrue(info, info.contains("是否登录：false"));
        assertTrue(info, info.contains("abd_"));
        assertEquals(activity.findViewById(R.id.h5_env_item_layout), activity.h5EnvItemLayout);
        assertEquals(activity.findViewById(R.id.server_env_item_layout), activity.serverEnvItemLayout);
        assertEquals(activity.findViewById(R.id.pass_env_item_layout), activity.passEnvItemLayout);
    }

    @Test
    public void eachPickerHasItsOwnCandidatesAndAnUnknownOneHasNone() {
        QaToolsActivity activity = open();
        assertEquals(4, activity.getEnvUrls("tanbi").size());
        assertEquals(3, activity.getEnvUrls("na_server").size());
        assertEquals(3, activity.getEnvUrls("pass").size());
        assertTrue(activity.getEnvUrls("other").isEmpty());
        assertEquals("<font color=\"#999999\">x</font>", activity.colorText("#999999", "x"));
        assertEquals("a b", activity.encodeRequestUid("a b", false));
    }

    @Test
    public void theBackButtonAndBackKeyClose() {
        QaToolsActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());

        QaToolsActivity other = open();
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }
}
