package com.baidu.datalib.mindmap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.web.system.HadesWebviewObject;

/** The mind-map editor: its page opened for a document, or for a file chosen in the Word editor. */
@RunWith(RobolectricTestRunner.class)
public class WkMindMapActivityTest {

    private static String loadedUrl(java.util.function.Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        WkMindMapActivity activity = Robolectric.buildActivity(WkMindMapActivity.class, started).setup().get();
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void opensTheEditorPageForTheDocument() {
        String url = loadedUrl(host -> WkMindMapActivity.start(host, "d1", "脑图 一", "xmind", "home", "{\"a\":1}"));
        assertTrue(url, url.contains("/h5-business-v3/browse/mindeditor?docId=d1&title=%E8%84%91%E5%9B%BE%20%E4%B8%80&from=home&isVip=0"));
        assertTrue(url, url.endsWith("&extraJson=%7B%22a%22%3A1%7D"));
    }

    @Test
    public void fromTheWordEditorItOpensTheChosenFileInstead() {
        String url = loadedUrl(host -> WkMindMapActivity.startSecondEdit(host, "m5", "f9", "s1",
                WkMindMapActivity.FROM_WORD_EDITOR_SELECT_BAR, null));
        assertTrue(url, url.contains("/h5-business-v3/browse/mindeditor?md5sum=m5&fileid=f9&sign=s1&from=word_editor_select_bar&isVip=0"));
        assertFalse(url, url.contains("docId="));
    }

    @Test
    public void aSignInDocShareFromThePageOpensTheSharePanelForItsType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WkMindMapActivity.start(host, "d1", "脑图", "xmind", "home", null);
        WkMindMapActivity page = Robolectric.buildActivity(WkMindMapActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        HadesWebviewObject bridge = (HadesWebviewObject) shadowOf(page.webView).getJavascriptInterface("AndroidBridge");
        bridge.onJsPrompt("[{\"handler\":\"Chengpian\",\"action\":\"share\",\"msgType\":\"sync\","
                + "\"params\":{\"shareTitle\":\"签到文档\",\"shareSource\":\"signinDocShare\"}}]");
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(panel);
        assertTrue(panel.isShowing());
        ShareDocView share = (ShareDocView) panel.getContentView();
        assertEquals(19, share.book.shareSource);
        assertEquals("签到文档", share.book.mTitle);
    }
}
