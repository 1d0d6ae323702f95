package com.baidu.wkcircle.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.commondialog.UrlRouter;
import app.config3.ApiConfig;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.baidu.chengpian.R;
import com.baidu.wkcircle.tools.fragment.ToolAggregationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "my tools" page, opened through ToolAggregationActivity.launch. */
@RunWith(RobolectricTestRunner.class)
public class ToolAggregationActivityTest {
    @Test
    public void showsTheToolsPageForItsSourceAndBackCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ToolAggregationActivity.launch(caller, "reader", null);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ToolAggregationActivity.class.getName(), next.getComponent().getClassName());

        ToolAggregationActivity page = Robolectric.buildActivity(ToolAggregationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tools = page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(tools instanceof ToolAggregationFragment);
        assertTrue(tools.isAdded());
        assertEquals("我的工具", tools.getArguments().getString("pageTitle"));
        assertEquals("reader", tools.getArguments().getString("from"));
        assertFalse(tools.getArguments().containsKey("book"));

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    private static void texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theToolsLinkShowsTheToolsOfEachSectionFromTheServer() throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appcp/aigc/alltoolbox", exchange -> {
            asked.set(exchange.getRequestURI().getPath());
            byte[] body = ("{\"status\":{\"code\":0},\"data\":{\"typeList\":[{\"title\":\"文档转换\",\"toolList\":["
                    + "{\"title\":\"PDF转Word\",\"routeUrl\":\"bdchengpian://chengpian/operation?type=122\"},"
                    + "{\"title\":\"图片转文字\",\"routeUrl\":\"bdchengpian://chengpian/operation?type=122\"}]}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String host = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            assertTrue(UrlRouter.getInstance().doRouter(caller,
                    UrlRouter.getInstance().parseRoute("bdchengpian://chengpian/operation?type=189&from=signIn")));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ToolAggregationActivity page = Robolectric.buildActivity(ToolAggregationActivity.class, next).setup().get();
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 100 && !shown.contains("图片转文字"); i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
                shown.clear();
                texts(page.getWindow().getDecorView(), shown);
            }
            assertEquals("/appcp/aigc/alltoolbox", asked.get());
            assertTrue(shown.toString(), shown.contains("文档转换"));
            assertTrue(shown.toString(), shown.contains("PDF转Word"));
            assertTrue(shown.toString(), shown.contains("图片转文字"));
        } finally {
            ApiConfig.ApiEndpoints.appcpHost = host;
            server.stop(0);
        }
    }
}
