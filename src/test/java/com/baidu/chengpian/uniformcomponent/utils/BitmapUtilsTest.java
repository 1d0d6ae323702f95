package com.baidu.chengpian.uniformcomponent.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How far a picture is scaled down before it is decoded. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Test
    public void aLargeSquarePhotoIsDecodedSmaller() {
        assertEquals(4, BitmapUtils.calculateInSampleSize(4000, 4000));
    }
}
