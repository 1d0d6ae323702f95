package com.baidu.chengpian.h5module.vedio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.base.ValueCallback2;
import com.baidu.chengpian.h5module.vedio.bean.PbPlayBean;
import com.baidu.chengpian.h5module.vedio.player.RealVideoPlayer;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import player2.PlayerController;

/** The picture-book player, opened by PicBookPlayActivity.start with the book and its video. */
@RunWith(RobolectricTestRunner.class)
public class PicBookPlayActivityTest {
    private static PicBookPlayActivity open(String id, String isPbPlay, boolean isCase) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PicBookPlayActivity.start(host, id, "tok", "The fox", "https://example.com/pb.mp4", isPbPlay, isCase);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PicBookPlayActivity.class.getName(), intent.getComponent().getClassName());
        PicBookPlayActivity page = Robolectric.buildActivity(PicBookPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void videoModeShowsTheTitleAndTheModeSwitch() {
        PicBookPlayActivity page = open("pb1", "true", false);
        assertEquals("The fox", page.titleView.getText().toString());
        assertEquals(1, page.playMode);
        assertEquals(View.VISIBLE, page.changedRel.getVisibility());
        page.backView.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void caseModeHidesTheSwitchAndOtherValuesGivePictureMode() {
        PicBookPlayActivity page = open("pb1", "yes", true);
        assertEquals(0, page.playMode);
        assertNotEquals(View.VISIBLE, page.changedRel.getVisibility());
    }

    @Test
    public void playNextPromptCountsDownEachSecondThenPlaysTheNextVideo() {
        PicBookPlayActivity page = open("pb1", "true", false);
        List<String> calls = new ArrayList<>();
        RealVideoPlayer player = new RealVideoPlayer(page);
        player.mPlayerController = (PlayerController) Proxy.newProxyInstance(
                PlayerController.class.getClassLoader(), new Class<?>[]{PlayerController.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE
                            : type == int.class ? Integer.valueOf(0)
                            : type == long.class ? Long.valueOf(0L)
                            : type == float.class ? Float.valueOf(0f) : null;
                });
        player.countdown = 3;
        player.playerHandler.sendEmptyMessage(RealVideoPlayer.AUTO_NEXT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, player.countdown);
        assertTrue(calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, player.countdown);
        assertEquals(1, calls.stream().filter("next"::equals).count());
    }

    @Test
    public void aFailedVideoGenerationAnswersTheRequestWithAFailure() {
        PicBookPlayActivity page = open("pb1", "false", false);
        List<PbPlayBean.PbPlayInfo> results = new ArrayList<>();
        page.requestVideoGenerate(new ValueCallback2<PbPlayBean.PbPlayInfo>() {
            @Override
            public void onResult(PbPlayBean.PbPlayInfo info) {
                results.add(info);
            }
        });
        page.handleVideoStatus("pb1", false, null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(results.isEmpty());
        assertFalse(results.get(results.size() - 1).isSuccess);
    }
}
