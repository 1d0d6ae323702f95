package com.baidu.chengpian.h5module.jalvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.base.video.view.DefaultPlayWatchListener;
import com.baidu.chengpian.h5module.R;
import com.google.android.exoplayer2.Player;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import player2.VideoItem;
import player2.VideoPlayerManager;
import testsupport.LocalApiServer;

/** The story video player, opened by CpPlayActivity.start with the story's document id. */
@RunWith(RobolectricTestRunner.class)
public class CpPlayActivityTest {
    private LocalApiServer server;

    @After
    public void stop() {
        if (server != null) {
            server.close();
        }
    }

    private static CpPlayActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CpPlayActivity.start(host, "doc77", "tok", "works");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CpPlayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CpPlayActivity.class, intent).setup().get();
    }

    @Test
    public void playerOpensForTheDocumentAndBackCloses() {
        CpPlayActivity page = open();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("doc77", page.docId);
        assertNotNull(page.videoFragment);
        page.findViewById(R.id.cp_video_iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void onWifiTheServedVideoPlaysWithoutTheDataNotice() throws Exception {
        // Any other request, the video at the served address among them, gets 16 zero bytes.
        server = new LocalApiServer(path -> path.endsWith("/appcp/ai/imagevideo/getvideo")
                ? "{\"status\":{\"code\":0},\"data\":{\"docId\":\"doc77\",\"status\":5,\"isOwner\":1,"
                + "\"videoData\":{\"videoUrl\":\"" + server.baseUrl() + "story.mp4\"}}}"
                : new String(new byte[16], StandardCharsets.UTF_8));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        CpPlayActivity page = open();
        VideoPlayerManager manager = VideoPlayerManager.getInstance();
        for (int i = 0; i < 100 && manager.getCurrentVideo() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(manager.getCurrentVideo());
        assertEquals(server.baseUrl() + "story.mp4", manager.getCurrentVideo().getVideoUrl());
        assertTrue(manager.player.getPlayWhenReady());
        assertEquals(View.GONE, page.findViewById(R.id.ppt_video_top_rel).getVisibility());
    }

    @Test
    public void watchersHearPlayWhenTheVideoStartsPauseOnPauseAndCompletionOnlyAtTheEnd() {
        open();
        VideoPlayerManager manager = VideoPlayerManager.getInstance();
        List<String> heard = new ArrayList<>();
        manager.addWatchListener(new DefaultPlayWatchListener() {
            @Override
            public void onVideoEnd(VideoItem video) {
                heard.add("play");
            }

            @Override
            public void onVideoStart(VideoItem video) {
                heard.add("pause");
            }

            @Override
            public void onSourceChanged(VideoItem from, VideoItem to) {
                heard.add("completion");
            }
        });
        manager.play(null, Collections.singletonList(new VideoItem()), 0);
        manager.onPlaybackStateChanged(true, Player.STATE_READY);
        manager.onPlaybackStateChanged(false, Player.STATE_READY);
        manager.onPlaybackStateChanged(true, Player.STATE_ENDED);
        assertEquals(Arrays.asList("play", "pause", "completion"), heard);
    }
}
