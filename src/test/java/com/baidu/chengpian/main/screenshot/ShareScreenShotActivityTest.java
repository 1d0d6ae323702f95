package com.baidu.chengpian.main.screenshot;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screenshot share preview, opened with the screenshot's file in the image_path extra. Only the
 * no-screenshot branch runs here: the preview reads the display height through AccountManager's
 * provider, which the build does not register yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenShotActivityTest {
    @Test
    public void withoutAScreenshotThePageCloses() {
        ShareScreenShotActivity page = Robolectric.buildActivity(ShareScreenShotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareScreenShotActivity.class)).setup().get();
        assertNull(page.imagePath);
        assertTrue(page.isFinishing());
    }
}
