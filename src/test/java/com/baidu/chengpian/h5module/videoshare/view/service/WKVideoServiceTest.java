package com.baidu.chengpian.h5module.videoshare.view.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import app.util4.VideoDownloader;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The story video service, started by VideoDownloader with the cancel and download actions. */
@RunWith(RobolectricTestRunner.class)
public class WKVideoServiceTest {
    @After
    public void reset() {
        VideoDownloader.downloading = false;
    }

    private static int run(Intent intent) {
        WKVideoService service = Robolectric.buildService(WKVideoService.class, intent).create().get();
        return service.onStartCommand(intent, 0, 1);
    }

    @Test
    public void cancelRequestStopsTheRunningDownloadHalfASecondLater() {
        Application app = RuntimeEnvironment.getApplication();
        VideoDownloader.downloading = true;
        VideoDownloader.cancelDownload("doc3", "https://example.com/v.mp4");
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(WKVideoService.class.getName(), intent.getComponent().getClassName());
        assertEquals("ACTION_STORY_MEDIA_CANCEL_DOWNLOAD_VIDEO", intent.getAction());
        assertEquals("doc3", intent.getStringExtra("TAG_DOCID"));

        assertEquals(Service.START_NOT_STICKY, run(intent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(VideoDownloader.downloading);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(VideoDownloader.downloading);
    }

    @Test
    public void unknownOrMissingActionsDoNothing() {
        Application app = RuntimeEnvironment.getApplication();
        VideoDownloader.downloading = true;
        assertEquals(Service.START_NOT_STICKY, run(new Intent(app, WKVideoService.class).setAction("OTHER")));
        assertEquals(Service.START_NOT_STICKY, run(null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(VideoDownloader.downloading);
    }
}
