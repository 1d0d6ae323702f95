package com.baidu.cpcommunity.comment.widget;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearSmoothScroller;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where the comment list's smooth scroll leaves its target row. */
@RunWith(RobolectricTestRunner.class)
public class OffsetSmoothScrollerTest {
    @Test
    public void theTargetRowStopsTheOffsetBelowTheTopOfTheList() {
        OffsetSmoothScroller scroller = new OffsetSmoothScroller(null, RuntimeEnvironment.getApplication(), 141);
        // A row 400 px down moves up 259 px, so it rests 141 px below the list's top.
        assertEquals(-259, scroller.calculateDtToFit(400, 600, 0, 1800, LinearSmoothScroller.SNAP_TO_START));
    }
}
