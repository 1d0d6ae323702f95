package com.baidu.cpmilletcircle.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.view.ViewCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The circle tab's outer scroller: a finger moving down with the list at its top first brings the header back. */
@RunWith(RobolectricTestRunner.class)
public class MelviRelTabScrollViewTest {

    @Test
    public void theHalfThatTheHeaderTakesIsTakenFromTheListsDelta() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MelviRelTabScrollView scrollView = new MelviRelTabScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(2000);
        scrollView.addView(content, new FrameLayout.LayoutParams(1000, 2000));
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 1000, 1000);
        scrollView.scrollTo(0, 100);

        // The list is at its top; the finger moves 40 px down.
        int[] consumed = new int[2];
        scrollView.onNestedPreScroll(new View(activity), 0, -40, consumed, ViewCompat.TYPE_TOUCH);

        assertEquals(80, scrollView.getScrollY());
        // What is left for the list is dy - consumed: -20, not -60.
        assertEquals(-20, consumed[1]);
    }
}
