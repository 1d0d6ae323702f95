package com.baidu.chengpian.usercenter.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import app.scan.match.QrUrlHandler;
import java.util.Collections;
import java.util.List;
import android.widget.TextView;
import com.baidu.chengpian.usercenter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy settings page, opened from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {
    @Test
    public void showsItsTitleAndBackCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.privacy_setting).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.privacy_setting),
                ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(activity.findViewById(R.id.service_agreement).hasOnClickListeners());
        assertTrue(activity.findViewById(R.id.privacy_policy).hasOnClickListeners());

        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itsRowsShowTheirWordsAndOpenTheirPages() {
        // The app's host list, which the launch config hands to the link handler, names the pages' host.
        List<String> hosts = QrUrlHandler.getInstance().whitelistHosts;
        QrUrlHandler.getInstance().setWhitelistHosts(Collections.singletonList("api.example"));
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String[][] rows = {{"个人信息保护规则", "naflowerv3/browse/privacypolicy"}, {"服务协议", "naflowerv3/browse/servicepolicy"}};
        int[] ids = {R.id.privacy_policy, R.id.service_agreement};
        for (int i = 0; i < ids.length; i++) {
            ViewGroup row = activity.findViewById(ids[i]);
            TextView word = (TextView) row.getChildAt(0);
            assertEquals(rows[i][0], word.getText().toString());
            assertTrue(row.getHeight() > 0 && word.getWidth() > 0);
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(String.valueOf(page), page != null && String.valueOf(page.getExtras()).contains(rows[i][1]));
        }
        QrUrlHandler.getInstance().whitelistHosts = hosts;
    }
}
