package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import app.account.ServiceRegistry;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTipsEditText;
import com.baidu.chengpian.h5module.hades.bridge.WenkuBridge;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The AI chat, opened by the settings manager's openUpload with the user's question. */
@RunWith(RobolectricTestRunner.class)
public class NewAigcChatActivityTest {
    @Test
    public void questionOpensTheChatPageAskingIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getSettingsManager().openUpload(host, "photosynthesis", false, "home", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NewAigcChatActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").endsWith("naflowerv2/browse/cphelper?query=photosynthesis"));
        assertEquals("home", intent.getStringExtra("extra_from"));

        NewAigcChatActivity page = Robolectric.buildActivity(NewAigcChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page.creationFragment, page.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("photosynthesis", page.creationFragment.getArguments().getString("extra_query"));
        String url = H5Pages.loadedUrl(page);
        assertTrue(url, url.contains("naflowerv2/browse/cphelper?query=photosynthesis"));
    }

    @Test
    public void extraJsonOfTheUploadCallReachesTheChatPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String extra = "{\"roleId\":\"7\"}";
        ServiceRegistry.getInstance().getSettingsManager().openUpload(host, "tides", true, "search", extra);
        Intent intent = shadowOf(host).getNextStartedActivity();

        NewAigcChatActivity page = Robolectric.buildActivity(NewAigcChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(extra, page.creationFragment.mExtraJson);
        String url = H5Pages.loadedUrl(page);
        assertTrue(url, url.contains("extraJson=" + Uri.encode(extra)));
    }

    /** Keeps every script the page's web view is given, in order. */
    @Implements(WebView.class)
    public static class ScriptsWebView extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @Test
    @Config(shadows = ScriptsWebView.class)
    public void aQuestionTypedInTheBottomBarIsSentToThePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getSettingsManager().openUpload(host, "", false, "home", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        NewAigcChatActivity page = Robolectric.buildActivity(NewAigcChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The page says the chat takes input, as its script does through the bridge.
        JSONObject state = new JSONObject();
        state.put("state", 0);
        WenkuBridge.updateChatState("updateChatState", false, "", "", state, page.creationFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        View root = page.getWindow().getDecorView();
        EditText input = ((WKTipsEditText) root.findViewById(R.id.cons_input)).getEtInput();
        View send = root.findViewById(R.id.iv_aigc_chat_send_btn);
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        int[] at = new int[2];
        for (View view : new View[]{input, send}) {
            view.getLocationInWindow(at);
            assertTrue(view.isShown());
            assertTrue("on screen at " + at[1], window.contains(at[0], at[1]) && view.getHeight() > 0
                    && at[1] + view.getHeight() <= root.getHeight());
        }

        input.setText("什么是光合作用");
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String sent = null;
        for (String script : ScriptsWebView.scripts) {
            if (script.startsWith("javascript:window.submitUserInput(")) {
                sent = script;
            }
        }
        assertTrue(String.valueOf(ScriptsWebView.scripts), sent != null && sent.contains("\"content\":\"什么是光合作用\""));
    }
}
