package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.base.config.WKConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PPT theme picker of the first version, opened by ThemeSelectedActivity.start while the second version is switched off. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSelectedActivityTest {
    @Test
    public void startOpensThePickerUnlessTheNewOneIsOnAndBackCloses() {
        Application app = RuntimeEnvironment.getApplication();
        WKConfig config = WKConfig.getInstance();
        boolean before = config.themeSelectV2;
        try {
            config.themeSelectV2 = true;
            ThemeSelectedActivity.start(app, "q1", "c1", "# Plan", "Plan", false, "editor", "m1", "0", 2, "{}", "", "0");
            assertEquals(ThemeSelectedV2Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            config.themeSelectV2 = false;
            ThemeSelectedActivity.start(app, "q1", "c1", "# Plan", "Plan", false, "editor", "m1", "0", 2, "{}", "", "0");
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(ThemeSelectedActivity.class.getName(), intent.getComponent().getClassName());
            ThemeSelectedActivity page = Robolectric.buildActivity(ThemeSelectedActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            page.backButton.performClick();
            assertTrue(page.isFinishing());
        } finally {
            config.themeSelectV2 = before;
        }

    }
}
