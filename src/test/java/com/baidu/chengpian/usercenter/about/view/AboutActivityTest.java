package com.baidu.chengpian.usercenter.about.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.setting.view.activity.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about page, opened from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private AboutActivity open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about_layout).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheTitleAndTheAppVersion() throws Exception {
        AboutActivity activity = open();
        assertEquals(activity.getString(R.string.uc_about_wenku), activity.getMTitle().getText().toString());
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(activity.getString(R.string.about_wenku_version, version), activity.getMVersionView().getText().toString());
    }

    @Test
    public void holdingTheIdCopiesIt() {
        AboutActivity activity = open();
        activity.getMIdText().setText(" 1234 ");
        activity.getMIdText().performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1234", clipboard.getText().toString());
    }

    @Test
    public void backButtonAndBackKeyClose() {
        AboutActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());

        AboutActivity other = open();
        other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }
}
