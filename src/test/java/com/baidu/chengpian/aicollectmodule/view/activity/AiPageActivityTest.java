package com.baidu.chengpian.aicollectmodule.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import app.util5.PrefsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The AI tools page lists the stored tool config in two columns.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPageActivityTest {

    @Test
    public void listsTheStoredToolsAndBackCloses() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitString("ai_page_config_new",
                "[{\"ai_id\":\"1\",\"name\":\"图片转文档\",\"route_url\":\"bdchengpian://chengpian/operation?type=120\"},"
                        + "{\"ai_id\":\"2\",\"name\":\"链接转文档\",\"route_url\":\"bdchengpian://chengpian/operation?type=121\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiPageActivity.class);
        AiPageActivity activity = Robolectric.buildActivity(AiPageActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("工具", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("图片转文档", activity.adapter.entities.get(0).name);
        assertEquals("链接转文档", activity.adapter.entities.get(1).name);

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNullListKeepsTheShownTools() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitString("ai_page_config_new",
                "[{\"ai_id\":\"1\",\"name\":\"听文档\"}]");
        AiPageActivity activity = Robolectric.buildActivity(AiPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AiPageActivity.class)).create().get();
        activity.initData(null);
        assertEquals(1, activity.adapter.getItemCount());
    }
}
