package com.baidu.chengpian.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A deep link that reaches the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainDeepLinkTest {
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(next.getComponent() == null ? next.toString() : next.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void aLinkToAUserPageOpensItOnce() {
        ActivityController<MainFragmentActivity> controller = Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        started();

        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("bdchengpian://chengpian/operation?type=1014&userId=42")));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> pages = started();
        pages.removeIf(name -> !name.endsWith("CommunityUserDetailActivity"));
        assertEquals(1, pages.size());
    }
}
