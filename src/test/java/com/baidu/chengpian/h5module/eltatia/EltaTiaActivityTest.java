package com.baidu.chengpian.h5module.eltatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.eltatia.EltaTiaConfigConverter;
import com.baidu.chengpian.h5module.eltatia.view.EltaTiaImgTextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaConfigEntity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The configurable-bar H5 page, opened by EltaTiaActivity.start with its url. */
@RunWith(RobolectricTestRunner.class)
public class EltaTiaActivityTest {
    @Test
    public void startKeepsTheUrlOfThePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EltaTiaActivity.start(from, "https://example.com/bar");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EltaTiaActivity.class.getName(), intent.getComponent().getClassName());
        EltaTiaActivity page = Robolectric.buildActivity(EltaTiaActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/bar", page.url);
        // The page waits for its bar configuration; offline that request fails and nothing loads.
        assertEquals(null, shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        new EltaTiaActivity.MockDataCallback(page).onSuccess(200, "{\"showTopBar\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadedUrl(page).startsWith("https://example.com/bar"));

    }

    @Test
    public void barsOfTheSameLayoutEachStartFromTheLayoutDefaults() {
        JSONObject before = WKConfig.getInstance().queryJson;
        try {
            WKConfig.getInstance().queryJson = JSON.parseObject("{\"bar\":{\"rightIds\":[\"share\"]}}");
            EltaTiaConfigConverter converter = EltaTiaConfigConverter.getInstance();
            EltaTiaConfigEntity first = JSON.parseObject("{\"layout\":\"bar\",\"rightIds\":[\"more\"]}", EltaTiaConfigEntity.class);
            EltaTiaConfigEntity second = JSON.parseObject("{\"layout\":\"bar\"}", EltaTiaConfigEntity.class);
            assertEquals(List.of("more"), converter.mergeLayoutConfig(first).rightIds);
            assertEquals(List.of("share"), converter.mergeLayoutConfig(second).rightIds);
        } finally {
            WKConfig.getInstance().queryJson = before;
        }
    }

    @Test
    public void tappingTheIconOfAnIconAndTextCloseButtonClosesTheBar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        IEltaTiaListener listener = new IEltaTiaListener() {
            @Override
            public void openScheme(String scheme) {
            }

            @Override
            public void close() {
                closed[0]++;
            }
        };
        EltaTiaImgTextView button = new EltaTiaImgTextView(host, JSON.parseObject("{\"toolType\":\"img_text\","
                + "\"eventType\":\"finish\",\"img\":{\"name\":\"close\",\"width\":24,\"height\":24},"
                + "\"title\":{\"text\":\"关闭\",\"fontSize\":12}}"), listener);
        host.setContentView(button, new ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        View icon = button.getChildAt(0);
        float x = icon.getLeft() + icon.getWidth() / 2f;
        float y = icon.getTop() + icon.getHeight() / 2f;
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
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
