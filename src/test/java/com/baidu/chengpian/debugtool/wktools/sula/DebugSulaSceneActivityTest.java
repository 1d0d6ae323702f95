package com.baidu.chengpian.debugtool.wktools.sula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import app.util5.PrefsStore;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.uniformcomponent.configuration.SulaIdConfig;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The floating debug menu opens the cloud-scene page; it lists every scene id and saves the debug ids typed in. */
@RunWith(RobolectricTestRunner.class)
public class DebugSulaSceneActivityTest {
    private static final String KEY = "key_debug_sula_scene";

    private DebugSulaSceneActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugSulaSceneActivity.class);
        DebugSulaSceneActivity activity = Robolectric.buildActivity(DebugSulaSceneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static DebugSulaSceneEntity entity(String releaseId, String debugId) {
        DebugSulaSceneEntity e = new DebugSulaSceneEntity();
        e.releaseId = releaseId;
        e.debugId = debugId;
        return e;
    }

    @Test
    public void listsEverySceneAndRestoresTheSavedDebugId() {
        PrefsStore.getInstance().commitString(KEY,
                JSON.toJSONString(Collections.singletonList(entity(SulaIdConfig.WK_APP_AIGC, "debug-aigc"))));
        DebugSulaSceneActivity activity = open();

        int scenes = SulaIdConfig.class.getDeclaredFields().length;
        assertEquals(scenes, activity.mList.size());
        RecyclerView list = activity.findViewById(R.id.debug_tools_router_list);
        assertEquals(scenes, list.getAdapter().getItemCount());
        for (DebugSulaSceneEntity e : activity.mList) {
            if (SulaIdConfig.WK_APP_AIGC.equals(e.releaseId)) {
                assertEquals("debug-aigc", e.debugId);
            } else {
                assertTrue(e.releaseId, TextUtils.isEmpty(e.debugId));
            }
        }
    }

    @Test
    public void okWithoutChangesClosesAndKeepsTheSavedValue() {
        String saved = JSON.toJSONString(Collections.singletonList(entity(SulaIdConfig.WK_APP_AIGC, "x")));
        PrefsStore.getInstance().commitString(KEY, saved);
        DebugSulaSceneActivity activity = open();

        activity.findViewById(R.id.bt_ok).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(saved, PrefsStore.getInstance().getString(KEY, ""));
    }

    @Test
    public void okSavesOnlyTheScenesWithADebugId() {
        PrefsStore.getInstance().commitString(KEY, "");
        DebugSulaSceneActivity activity = open();
        activity.mList.get(0).debugId = "new-id";

        activity.findViewById(R.id.bt_ok).performClick();

        String saved = PrefsStore.getInstance().getString(KEY, "");
        assertEquals(JSON.toJSONString(Collections.singletonList(activity.mList.get(0))), saved);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backClosesThePage() {
        DebugSulaSceneActivity activity = open();
        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
