package com.baidu.wkcircle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import app.config3.ApiConfig;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A circle post's detail page, opened through WkCircleDetailActivity.start. */
@RunWith(RobolectricTestRunner.class)
public class WkCircleDetailActivityTest {
    private static WkCircleDetailActivity open(String replyId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WkCircleDetailActivity.start(caller, "dyn-7", replyId, "0", "1");
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WkCircleDetailActivity.class.getName(), next.getComponent().getClassName());
        WkCircleDetailActivity page = Robolectric.buildActivity(WkCircleDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aReplyIdOpensItsRepliesAndBackClosesThemBeforeThePage() {
        WkCircleDetailActivity page = open("reply-3");
        assertTrue(page.getFragment().isAdded());
        Bundle args = page.getFragment().getArguments();
        assertEquals("dyn-7", args.getString("DynamicId"));
        assertEquals("reply-3", args.getString("ReplyId"));
        assertEquals("1", args.getString("ShowCircle"));
        View root = page.getFragment().getView();
        View replies = root.findViewById(R.id.wk_circle_secondary_layout);
        assertEquals(View.VISIBLE, replies.getVisibility());

        root.findViewById(R.id.backbutton).performClick();
        assertEquals(View.GONE, replies.getVisibility());
        assertFalse(page.isFinishing());

        root.findViewById(R.id.backbutton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backFirstDismissesTheLoadingLayer() {
        WkCircleDetailActivity page = open("");
        assertEquals(View.GONE, page.getFragment().getView().findViewById(R.id.wk_circle_secondary_layout).getVisibility());
        page.showLoading();
        page.onBackPressed();
        assertEquals(View.GONE, page.loadingContainer.getVisibility());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPostWithThreeCommentsShowsEachCommentAsARow() throws Exception {
        String comment = "{\"replyId\":\"r%d\",\"uname\":\"圈友%d\",\"content\":\"%s\",\"isCircleOwner\":false,\"childList\":[]}";
        String comments = "{\"status\":{\"code\":0},\"data\":{\"total\":3,\"hasMore\":false,\"list\":["
                + String.format(comment, 1, 1, "第一条评论") + "," + String.format(comment, 2, 2, "第二条评论") + ","
                + String.format(comment, 3, 3, "第三条评论") + "]}}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> asked = new CopyOnWriteArrayList<>();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path + "?" + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = path.endsWith("/appcp/circle/replylist") ? comments
                    : "{\"status\":{\"code\":0},\"data\":{\"uname\":\"发帖人\",\"summary\":\"今天的学习笔记\",\"circleId\":\"c1\",\"circleName\":\"考研圈\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String host0 = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            WkCircleDetailActivity page = open("");
            WkCircleDetailFragment fragment = page.getFragment();
            for (int i = 0; i < 500 && fragment.adapter.getDataSize() < 5; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(asked.get(0), asked.get(0).contains("dynamicId=dyn-7"));
            RecyclerView list = fragment.recyclerView;
            // Scrolling down the list, each comment shows as a row of its own, once.
            Set<String> shown = new LinkedHashSet<>();
            for (int pass = 0; pass < 10; pass++) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    TextView content = row.findViewById(R.id.circle_detail_comment_info_content);
                    if (content != null && row.getBottom() > 0 && row.getTop() < list.getHeight() && content.getHeight() > 0) {
                        shown.add(content.getText().toString());
                    }
                }
                if (!list.canScrollVertically(1)) {
                    break;
                }
                list.scrollBy(0, list.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of("第一条评论", "第二条评论", "第三条评论"), new ArrayList<>(shown));
        } finally {
            ApiConfig.ApiEndpoints.appcpHost = host0;
            server.stop(0);
        }
    }

    @Test
    public void closingAPostThatFailedToLoadSendsNoCountChange() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = "{\"status\":{\"code\":1,\"msg\":\"动态已删除\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        String host0 = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        List<Object> sent = new CopyOnWriteArrayList<>();
        EventHandler counts = evt -> sent.add(evt.getData());
        EventDispatcher.getInstance().addEventHandler(112, counts);
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            WkCircleDetailActivity.start(caller, "dyn-7", "", "0", "1");
            ActivityController<WkCircleDetailActivity> controller =
                    Robolectric.buildActivity(WkCircleDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
            WkCircleDetailFragment fragment = controller.get().getFragment();
            for (int i = 0; i < 500 && fragment.adapter.getDataSize() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, fragment.adapter.getDataSize());

            controller.pause().stop().destroy();
            assertEquals(List.of(), sent);
        } finally {
            EventDispatcher.getInstance().removeEventHandler(112, counts);
            ApiConfig.ApiEndpoints.appcpHost = host0;
            server.stop(0);
        }
    }
}
