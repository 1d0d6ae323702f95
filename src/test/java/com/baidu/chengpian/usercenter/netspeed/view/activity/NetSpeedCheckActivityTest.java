package com.baidu.chengpian.usercenter.netspeed.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.util5.PrefsStore;
import com.baidu.chengpian.usercenter.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stats2.ProtocolManager;

/** The speed check, opened from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class NetSpeedCheckActivityTest {
    private NetSpeedCheckActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetSpeedCheckActivity.class);
        NetSpeedCheckActivity activity = Robolectric.buildActivity(NetSpeedCheckActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aCheckThatCannotReachItsAddressEndsAndTheButtonComesBack() throws Exception {
        // The address is read from preferences; one that cannot be opened makes the check fail at once, offline.
        String missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "no-such-file").toURI().toString();
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext())
                .commitString("net_check_url", missing);
        NetSpeedCheckActivity activity = open();
        assertEquals("网速检测", activity.titleView.getText().toString());
        assertTrue(activity.presenter.running);

        activity.findViewById(R.id.net_speed_check_btn).performClick();
        assertFalse(activity.checkButton.isEnabled());
        assertEquals("检测中...", activity.checkButton.getText().toString());
        assertTrue(activity.netTypeView.getText().toString().startsWith("网络类型："));

        for (int i = 0; i < 100 && !activity.checkButton.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.checkButton.isEnabled());
        assertEquals("开始检测", activity.checkButton.getText().toString());
    }

    @Test
    public void backStopsTheCheckAndClosesThePage() {
        NetSpeedCheckActivity activity = open();
        activity.onBackPressed();
        assertFalse(activity.presenter.running);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackButtonClosesThePage() {
        NetSpeedCheckActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }
}
