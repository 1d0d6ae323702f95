package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.h5.H5Navigator;
import app.statusbar.StatusBarHelper;
import com.baidu.chengpian.R;
import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import service.web.system.HadesWebviewObject;

/** A single H5 page, opened by the route H5Navigator.startSingleHades from another screen. */
@RunWith(RobolectricTestRunner.class)
public class SingleHadesH5ActivityTest {
    @Test
    public void routeOpensThePageAndLoadsItsUrl() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent request = new Intent();
        request.putExtra("url", "https://example.com/single?a=1");
        request.putExtra("title", "Single page");
        H5Navigator.startSingleHades(from, request, 7);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SingleHadesH5Activity.class.getName(), intent.getComponent().getClassName());
        SingleHadesH5Activity page = Robolectric.buildActivity(SingleHadesH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Single page", page.onlineH5TitleRoot.getTitleTextView()[0].getText().toString());
        assertTrue(loadedUrl(page).startsWith("https://example.com/single"));

    }

    @Test
    public void aTappedPushOpensThePageWithItsHeaderAsOneBarAboveTheWebArea() {
        PushModel push = new PushModel();
        push.msg_id = "100";
        push.action = new PushModel.Action();
        push.action.routerMsg = "bdchengpian://chengpian/operation?type=5&url=" + Uri.encode("https://m.docs.example/act?id=1");
        // The intent PushMessageHandler sends for a tapped push while the app is in front.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)
                .setAction("com.baidu.action_push").putExtra("push_action_extra", push);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, tapped).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleHadesH5Activity.class.getName(), intent.getComponent().getClassName());

        SingleHadesH5Activity page = Robolectric.buildActivity(SingleHadesH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadedUrl(page).startsWith("https://m.docs.example/act"));
        CommonHadesH5HeaderView header = page.onlineH5TitleRoot;
        View back = header.getLeftBtn();
        View title = header.getTitleTextView()[0];
        int bar = page.getResources().getDimensionPixelSize(R.dimen.common_h5_title_height)
                + StatusBarHelper.getStatusBarHeight(page);
        // One bar: back at the left and the title in the middle of the same row, the web area below it.
        assertTrue(header.getHeight() <= bar + 2);
        assertEquals(0, back.getLeft());
        assertEquals(back.getTop(), ((View) title.getParent()).getTop());
        int[] at = new int[2];
        title.getLocationInWindow(at);
        assertEquals(header.getWidth() / 2, at[0] + title.getWidth() / 2, 1);
        assertEquals(bar, ((ViewGroup.MarginLayoutParams) page.activityOnlineH5Layout.getLayoutParams()).topMargin);
    }

    @Test
    public void pageDataSavedByOnePageCommandIsReadBackByAnother() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleHadesH5Activity.class);
        intent.putExtra("url", "https://example.com/single?a=1");
        ActivityController<SingleHadesH5Activity> controller = Robolectric.buildActivity(SingleHadesH5Activity.class, intent).setup();
        SingleHadesH5Activity page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        HadesWebviewObject bridge = (HadesWebviewObject) shadowOf(findWebView(page.getWindow().getDecorView()))
                .getJavascriptInterface("AndroidBridge");

        bridge.onJsPrompt("[{\"handler\":\"Chengpian\",\"action\":\"savePageData\",\"msgType\":\"sync\","
                + "\"params\":{\"subPageId\":\"p2\",\"data\":\"draft\"}}]");
        assertEquals("{\"data\":\"draft\"}", bridge.onJsPrompt("[{\"handler\":\"Chengpian\",\"action\":\"getPageData\","
                + "\"msgType\":\"sync\",\"params\":{\"subPageId\":\"p2\"}}]"));
        // A page id that nothing saved reads as empty.
        assertEquals("{\"data\":\"\"}", bridge.onJsPrompt("[{\"handler\":\"Chengpian\",\"action\":\"getPageData\","
                + "\"msgType\":\"sync\",\"params\":{\"subPageId\":\"p3\"}}]"));
        controller.destroy();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String loadedUrl(Activity activity) {
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull("the page holds a web view", webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertNotNull("the web view was given a page", url);
        return url;
    }
}
