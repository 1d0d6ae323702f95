package com.baidu.chengpian.h5module.view.widget;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wrapping row of tags: the measured height holds every row that layout places. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    @Test
    public void measuredHeightHoldsTheLastRow() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        layout.setHorizontalSpacing(10);
        layout.setVerticalSpacing(10);
        View last = null;
        for (int width : new int[] {200, 150, 145}) {
            last = new View(RuntimeEnvironment.getApplication());
            layout.addView(last, new ViewGroup.LayoutParams(width, 50));
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());
        assertTrue(last.getBottom() + " > " + layout.getMeasuredHeight(), last.getBottom() <= layout.getMeasuredHeight());
    }
}
