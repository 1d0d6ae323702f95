package com.baidu.chengpian.bdreader.ui.widget.codebutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.baidu.chengpian.reader.R;
import k5.PreviewImageCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen preview of a code block: drawn on the page's background, closed by its button. */
@RunWith(RobolectricTestRunner.class)
public class CodePreviewActivityTest {
    @Test
    public void showsTheCachedImageOnItsBackgroundAndCloses() {
        PreviewImageCache.getInstance().setImage(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888), Color.rgb(1, 2, 3));
        CodePreviewActivity activity = Robolectric.buildActivity(CodePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CodePreviewActivity.class)).setup().get();

        FrameLayout root = activity.findViewById(R.id.frame_root);
        assertEquals(Color.rgb(1, 2, 3), ((ColorDrawable) root.getBackground()).getColor());
        // An image shorter than the screen is shown at its own height, across the whole width.
        assertEquals(40, activity.previewView.getLayoutParams().height);

        activity.findViewById(R.id.ib_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDragWithNoCachedImageLeavesThePageOpen() {
        PreviewImageCache.getInstance().release();
        CodePreviewActivity activity = Robolectric.buildActivity(CodePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CodePreviewActivity.class)).setup().get();

        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 300, 0));
        assertFalse(activity.isFinishing());
    }
}
