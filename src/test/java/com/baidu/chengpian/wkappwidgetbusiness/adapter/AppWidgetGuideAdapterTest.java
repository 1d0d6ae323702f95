package com.baidu.chengpian.wkappwidgetbusiness.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.DataBridge;
import app.account.ServiceRegistry;
import app.download.BaseCallback2;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The add-widget guide's step videos. */
@RunWith(RobolectricTestRunner.class)
public class AppWidgetGuideAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataBridge previous = ServiceRegistry.getInstance().getHistoryStore();

    /** Holds each request until the test finishes it; every address has a file in the cache folder. */
    private static class HeldLoads implements DataBridge {
        final Map<String, BaseCallback2> pending = new LinkedHashMap<>();
        final File dir;

        HeldLoads(File dir) {
            this.dir = dir;
        }

        @Override
        public String queryValue(Context context, String key) {
            return new File(dir, key).getAbsolutePath();
        }

        @Override
        public void requestData(Context context, String key, BaseCallback2 callback) {
            pending.put(key, callback);
        }
    }

    @After
    public void restore() {
        ServiceRegistry.getInstance().setHistoryStore(previous);
    }

    private void video(HeldLoads loads, String name, int width, int height) {
        String path = new File(loads.dir, name).getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
    }

    @Test
    public void aLoadThatEndsAfterItsRowWasReusedLeavesTheNewVideoInPlace() {
        HeldLoads loads = new HeldLoads(app.getCacheDir());
        ServiceRegistry.getInstance().setHistoryStore(loads);
        video(loads, "one.mp4", 1080, 960);
        video(loads, "two.mp4", 720, 1280);
        AppWidgetGuideAdapter adapter = new AppWidgetGuideAdapter(app, Arrays.asList("one.mp4", "two.mp4"));
        AppWidgetGuideAdapter.VideoViewHolder holder =
                (AppWidgetGuideAdapter.VideoViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), 0);

        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        loads.pending.get("two.mp4").onSuccess("two.mp4");
        loads.pending.get("one.mp4").onSuccess("one.mp4");

        assertEquals("360:1280", ((ConstraintLayout.LayoutParams) holder.video.getLayoutParams()).dimensionRatio);
    }
}
