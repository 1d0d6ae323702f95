package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.h5.H5Navigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category plate page, opened by the route H5Navigator.openPlate for a plate with tabs. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyH5ActivityTest {
    @Test
    public void plateWithTabsOpensThePlatePage() {
        Application app = RuntimeEnvironment.getApplication();
        java.util.HashMap<String, Object> plate = new java.util.HashMap<>();
        plate.put("cid", 3);
        plate.put("plateType", "2");
        plate.put("hasTab", 1);
        H5Navigator.openPlate(app, plate, "home");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ClassifyH5Activity.class.getName(), intent.getComponent().getClassName());
        ClassifyH5Activity page = Robolectric.buildActivity(ClassifyH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("plate_page", page.pageType);
        assertEquals("3", page.plateCid);
        assertEquals("2", page.plateType);

    }
}
