package com.baidu.chengpian.debugtool.utils.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug tools' wrapping row of buttons. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    @Test
    public void underAnUpperBoundItemsShareARowThatFits() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 2; i++) {
            layout.addView(new View(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(100, 40));
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(40, layout.getMeasuredHeight());
    }
}
