package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import app.share5.ShareContent;
import app.share5.ShareManager;
import app.share5.WeChatShareExecutor;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.tencent.tauth.Tencent;
import java.time.Duration;
import app.h5.H5Navigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import service.web.system.HadesWebviewObject;
import testsupport.LocalApiServer;
import testsupport.ShareTaps;

/** The common H5 page, opened the way the app's H5 routes open it (H5Navigator.startCommonH5). */
@RunWith(RobolectricTestRunner.class)
public class CommonHadesH5ActivityTest {
    @Test
    public void routeOpensThePageWithItsTitleAndLoadsItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startCommonH5(app, "Help centre", "https://example.com/help?id=7");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonHadesH5Activity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CommonHadesH5Activity> controller = Robolectric.buildActivity(CommonHadesH5Activity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CommonHadesH5Activity page = controller.get();

        assertEquals("https://example.com/help?id=7", page.jumpUrl);
        assertEquals("Help centre", page.onlineH5TitleRoot.getTitleTextView()[0].getText().toString());
        assertNotNull(page.webView);
        String loaded = shadowOf(page.webView).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith("https://example.com/help"));
    }

    @Test
    public void pageCommandsReachTheAppsBridges() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startCommonH5(app, "Help centre", "https://example.com/help?id=7");
        Intent intent = shadowOf(app).getNextStartedActivity();
        CommonHadesH5Activity page = Robolectric.buildActivity(CommonHadesH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        HadesWebviewObject bridge = (HadesWebviewObject) shadowOf(page.webView).getJavascriptInterface("AndroidBridge");
        assertNotNull(bridge);
        String[] handlers = {"Chengpian", "ChengPian"};
        for (String handler : handlers) {
            assertEquals(handler, "{\"loginStatus\":0}", bridge.onJsPrompt(
                    "[{\"handler\":\"" + handler + "\",\"action\":\"getLoginStatus\",\"msgType\":\"sync\"}]"));
        }
        // A command that acts on the page: the page closes.
        bridge.onJsPrompt("[{\"handler\":\"Chengpian\",\"action\":\"closePage\",\"msgType\":\"sync\"}]");
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareByClientSharesTheServedInvitationThroughThePanel() throws Exception {
        String invitation = "{\"status\":{\"code\":0},\"data\":{\"shareTitle\":\"邀你一起读\",\"shareDes\":\"好书共享\","
                + "\"sharePicUrl\":\"\",\"shareClickUrl\":\"https://invite.example/i?c=9\"}}";
        try (LocalApiServer server = new LocalApiServer(path -> path.endsWith("/naapi/task/newshare") ? invitation
                : "{\"status\":{\"code\":0},\"data\":{}}")) {
            Application app = RuntimeEnvironment.getApplication();
            H5Navigator.startCommonH5(app, "邀请", "https://example.com/invite");
            CommonHadesH5Activity page = Robolectric.buildActivity(CommonHadesH5Activity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            HadesWebviewObject bridge = (HadesWebviewObject) shadowOf(page.webView).getJavascriptInterface("AndroidBridge");
            PopupWindow panel = openPanel(app, bridge);
            assertTrue(server.paths().toString(), server.paths().contains("/naapi/task/newshare"));
            assertNotNull(panel);
            assertTrue(panel.isShowing());
            RecyclerView list = ((ShareDocView) panel.getContentView()).operateList;
            assertEquals("朋友圈", ShareTaps.labels(list).get(0));

            ShareTaps.forgetEarlierTaps();
            list.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShareManager.getInstance().executor instanceof WeChatShareExecutor);
            ShareContent sent = (ShareContent) ShareManager.getInstance().executor.content;
            assertEquals("邀你一起读", sent.title);
            assertTrue(!panel.isShowing());

            // With QQ installed, QQ reaches the QQ share and QQ空间 the QQ空间 share.
            PackageInfo qq = new PackageInfo();
            qq.packageName = "com.tencent.mobileqq";
            shadowOf(app.getPackageManager()).installPackage(qq);
            for (String[] channel : new String[][] {{"QQ", "shareToQQ"}, {"QQ空间", "shareToQzone"}}) {
                list = ((ShareDocView) openPanel(app, bridge).getContentView()).operateList;
                ShareTaps.forgetEarlierTaps();
                list.getChildAt(ShareTaps.labels(list).indexOf(channel[0])).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(channel[0], channel[1], Tencent.lastShare);
            }
        }
    }

    @Test
    public void confirmDialogShowsThePagesTextsOnTheirOwnButtons() {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startCommonH5(app, "Help centre", "https://example.com/help?id=7");
        CommonHadesH5Activity page = Robolectric.buildActivity(CommonHadesH5Activity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HadesWebviewObject bridge = (HadesWebviewObject) shadowOf(page.webView).getJavascriptInterface("AndroidBridge");
        bridge.onJsPrompt("[{\"handler\":\"Chengpian\",\"action\":\"showConfirmDialog\",\"msgType\":\"sync\","
                + "\"params\":{\"title\":\"删除这条记录？\",\"confirmTitle\":\"删除\",\"cancelTitle\":\"保留\"}}]");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.confirmDialog.isShowing());
        // The right button is the dialog's positive one.
        assertEquals("删除", page.confirmDialog.rightText.getText().toString());
        assertEquals("保留", page.confirmDialog.leftText.getText().toString());
    }

    @Test
    public void knowledgePageBidReachesTheCallbackThePageGave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        H5Navigator.startCommonH5(app, "Help centre", "https://example.com/help?id=7");
        CommonHadesH5Activity page = Robolectric.buildActivity(CommonHadesH5Activity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page.gotoLearningDocAggregationPage("cb7", "onBid");
        // The knowledge page answers from its own thread.
        Thread answer = new Thread(() -> EventDispatcher.getInstance().sendEvent(new Event(91, "bid-3")));
        answer.start();
        answer.join();
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertNotNull(script);
        assertTrue(script, script.contains("onBid") && script.contains("bid-3"));
    }

    /** Asks the page to share by client and waits for the panel it shows. */
    private static PopupWindow openPanel(Application app, HadesWebviewObject bridge) throws Exception {
        bridge.onJsPrompt("[{\"handler\":\"Chengpian\",\"action\":\"shareByClient\",\"msgType\":\"sync\"}]");
        PopupWindow panel = null;
        for (int i = 0; i < 300 && (panel == null || !panel.isShowing()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            panel = shadowOf(app).getLatestPopupWindow();
        }
        return panel;
    }
}
