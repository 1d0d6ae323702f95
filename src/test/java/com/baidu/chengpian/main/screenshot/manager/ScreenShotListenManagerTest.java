package com.baidu.chengpian.main.screenshot.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which new images of the media store count as screenshots, and that each is reported once. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotListenManagerTest {
    @Test
    public void aScreenshotIsAnImageTakenSinceListeningWithinAMinuteUnderAScreenshotPath() {
        ScreenShotListenManager manager = new ScreenShotListenManager();
        long now = System.currentTimeMillis();
        manager.startTime = now - 30_000;

        assertTrue(manager.isNewScreenshot("/sdcard/Pictures/Screenshots/Screen_Shot_1.png", now - 1_000, 1080, 2340));
        assertTrue(manager.isNewScreenshot("/sdcard/DCIM/ScreenCapture/a.jpg", now, 1080, 2340));
        // Taken before listening began, or more than a minute ago.
        assertFalse(manager.isNewScreenshot("/sdcard/Pictures/Screenshots/b.png", now - 40_000, 1080, 2340));
        manager.startTime = 0;
        assertFalse(manager.isNewScreenshot("/sdcard/Pictures/Screenshots/c.png", now - 61_000, 1080, 2340));
        // A camera photo, or no path at all.
        assertFalse(manager.isNewScreenshot("/sdcard/DCIM/Camera/IMG_1.jpg", now, 4000, 3000));
        assertFalse(manager.isNewScreenshot("", now, 1080, 2340));
    }

    @Test
    public void eachPathIsReportedOnceAndOnlyTheLatestTwentyAreRemembered() {
        ScreenShotListenManager manager = new ScreenShotListenManager();
        assertFalse(manager.checkAndRecordPath("/s/0.png"));
        assertTrue(manager.checkAndRecordPath("/s/0.png"));

        for (int i = 1; i < 20; i++) {
            assertFalse(manager.checkAndRecordPath("/s/" + i + ".png"));
        }
        assertEquals(20, manager.recentPaths.size());
        // A full list drops its five oldest paths before taking the next one.
        assertFalse(manager.checkAndRecordPath("/s/20.png"));
        assertEquals(16, manager.recentPaths.size());
        assertFalse(manager.recentPaths.contains("/s/4.png"));
        assertTrue(manager.checkAndRecordPath("/s/5.png"));
        assertFalse(manager.checkAndRecordPath("/s/0.png"));
    }
}
