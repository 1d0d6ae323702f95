package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share-content picker, opened by ContentSelectActivity.start from the AI chat with the chat's parameters. */
@RunWith(RobolectricTestRunner.class)
public class ContentSelectActivityTest {
    @Test
    public void startBuildsThePickerUrlFromTheParametersAndBackCloses() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        JSONObject params = new JSONObject(true);
        params.put("chatId", "c5");
        params.put("empty", "");
        ContentSelectActivity.start(host, params);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ContentSelectActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.endsWith("/h5apptopic/browse/wkgptcontentselect?chatId=c5&empty="));

        ContentSelectActivity page = Robolectric.buildActivity(ContentSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = page.onlineH5TitleRoot.findViewById(R.id.online_h5_title_text);
        assertEquals(page.getString(R.string.select_share_content), title.getText().toString());
        String loaded = H5Pages.loadedUrl(page);
        assertTrue(loaded, loaded.contains("wkgptcontentselect"));
        page.onlineH5TitleRoot.findViewById(R.id.online_h5_title_back_button).performClick();
        assertTrue(page.isFinishing());
    }
}
