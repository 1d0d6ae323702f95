package com.baidu.chengpian.h5module.find.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The find page's scroll layout: scrolling back to the start with its rebound animation. */
@RunWith(RobolectricTestRunner.class)
public class NestedScrollLayoutTest {

    @Test
    public void smoothScrolltoOriginalAnimatesBackFromTheScrolledOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NestedScrollLayout layout = new NestedScrollLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        layout.addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1000));
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, layout.getMeasuredHeight());
        layout.scrollTo(0, 200);

        layout.smoothScrolltoOriginal();
        assertTrue(layout.isHeadTop());
        assertTrue(String.valueOf(layout.getAnimatorTime()), layout.getAnimatorTime() > 0);
        // A few animation frames in, the view is on its way back from 200.
        for (int frame = 0; frame < 4; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        int midway = layout.getScrollY();
        assertTrue(String.valueOf(midway), midway > 0 && midway < 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, layout.getScrollY());
    }
}
