package com.baidu.chengpian.newscanmodule.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import app.camera.size.Size2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera screens pick preview and picture sizes by these reduced, shared ratios. */
@RunWith(RobolectricTestRunner.class)
public class AspectRatioTest {
    @Test
    public void ratiosAreReducedAndSharedAndMatchSizesOfTheSameShape() {
        AspectRatio fourThree = AspectRatio.of(1440, 1080);
        assertEquals("4:3", fourThree.toString());
        assertSame(fourThree, AspectRatio.of(8, 6));
        assertSame(AspectRatio.of(16, 9), AspectRatio.of(1920, 1080));

        assertTrue(fourThree.matches(new Size2(640, 480)));
        assertFalse(fourThree.matches(new Size2(1280, 720)));
        // Only reduced instances equal the shared one.
        assertNotEquals(fourThree, new AspectRatio(8, 6));
    }

    @Test
    public void ratiosOrderByTheirValueAndComeBackSharedFromAParcel() {
        AspectRatio wide = AspectRatio.of(16, 9);
        AspectRatio square = AspectRatio.of(1, 1);
        assertTrue(wide.compareTo(square) > 0);
        assertTrue(square.compareTo(wide) < 0);
        assertEquals(0, wide.compareTo(AspectRatio.of(32, 18)));

        Parcel parcel = Parcel.obtain();
        wide.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertSame(wide, AspectRatio.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
