package com.baidu.chengpian.h5module.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import services.ServiceLocator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The course page, opened through the app services (openCourse) with the course id. */
@RunWith(RobolectricTestRunner.class)
public class WkCourseActivityTest {
    @Test
    public void openCourseStartsThePageAndBackCloses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.getInstance().getServices().openCourse(from, "c5", "home");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WkCourseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c5", intent.getStringExtra("course_id"));
        assertEquals("home", intent.getStringExtra("source"));
        WkCourseActivity page = Robolectric.buildActivity(WkCourseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page.onBackPressed();
        assertTrue(page.isFinishing());

    }
}
