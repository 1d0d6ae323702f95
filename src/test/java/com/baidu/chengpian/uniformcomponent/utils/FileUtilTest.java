package com.baidu.chengpian.uniformcomponent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Cropping a picture to a side ratio. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FileUtilTest.SmallHeap.class)
public class FileUtilTest {

    /** A device whose heap holds a 600x600 crop only at half scale. */
    @Implements(DeviceUtils2.class)
    public static class SmallHeap {
        @Implementation
        protected static long getMaxMemory() {
            return 500_000L;
        }
    }

    @Test
    public void aCropTooLargeForTheHeapIsWrittenWholeAtASmallerScale() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 600x1200 picture, blue, with a red square in the lower right of its top 600x600.
        Bitmap picture = Bitmap.createBitmap(600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawRect(300, 300, 600, 600, red);
        File source = new File(context.getCacheDir(), "crop-source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File dest = new File(context.getCacheDir(), "crop-dest.jpg");

        FileUtil.cropImageToRatio(Uri.fromFile(source), Uri.fromFile(dest), 1.0f);

        Bitmap cropped = BitmapFactory.decodeFile(dest.getPath());
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        int lowerRight = cropped.getPixel(225, 225);
        assertTrue(Color.red(lowerRight) > 200 && Color.blue(lowerRight) < 60);
    }
}
