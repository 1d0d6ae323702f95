package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The generated-PPT preview, opened by PPTPreviewV2Activity.start from the AI chat's outline. */
@RunWith(RobolectricTestRunner.class)
public class PPTPreviewV2ActivityTest {
    private static PPTPreviewV2Activity open(String tplId, String previewFrom) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PPTPreviewV2Activity.start(host, "q1", "chat1", "# Outline", "Plan", false, "", tplId, null,
                "chat", "m1", "0", 3, "d1", previewFrom, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PPTPreviewV2Activity.class.getName(), intent.getComponent().getClassName());
        PPTPreviewV2Activity page = Robolectric.buildActivity(PPTPreviewV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void startGeneratesThePptFromTheOutline() {
        PPTPreviewV2Activity page = open("t7", "chat");
        assertTrue(H5Pages.loadedUrl(page), H5Pages.loadedUrl(page).contains("&docId=d1&mode=generate&isVip=0"));
        assertEquals(3, page.apiVersion);
        assertEquals("Plan", page.docTitle);
        JSONObject json = JSON.parseObject(page.docJson);
        assertEquals("q1", json.getString("queryId"));
        assertEquals("t7", json.getString("tplId"));
        assertTrue("an empty theme id is left out", !json.containsKey("themeId"));
        assertEquals(View.GONE, page.gestureEditorView.getVisibility());
    }

    @Test
    public void loadSuccessTellsTheChatOrTheEditorAndShowsTheBottomBar() {
        List<Integer> seen = new ArrayList<>();
        EventHandler handler = event -> seen.add(event.getType());
        EventDispatcher.getInstance().addEventHandler(254, handler);
        EventDispatcher.getInstance().addEventHandler(278, handler);
        try {
            PPTPreviewV2Activity chat = open("t7", "chat");
            chat.pptPreviewLoadSuccess("Plan", "d1");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, seen.size());
            assertEquals(254, (int) seen.get(0));
            View modify = chat.findViewById(R.id.tv_modify_template);
            assertNotNull(modify);
            assertEquals(View.VISIBLE, modify.getVisibility());

            PPTPreviewV2Activity editor = open(null, "WKDocEditActivity");
            assertEquals(View.VISIBLE, editor.gestureEditorView.getVisibility());
            editor.pptPreviewLoadSuccess("Plan", "d1");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(278, (int) seen.get(seen.size() - 1));
            assertEquals(View.GONE, editor.findViewById(R.id.tv_modify_template).getVisibility());
        } finally {
            EventDispatcher.getInstance().removeEventHandler(254, handler);
            EventDispatcher.getInstance().removeEventHandler(278, handler);
        }
    }
}
