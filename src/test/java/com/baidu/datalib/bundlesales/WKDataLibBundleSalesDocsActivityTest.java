package com.baidu.datalib.bundlesales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.commondialog.UrlRouter;
import app.config3.ApiConfig;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.RuntimeEnvironment;
import com.baidu.datalib.R;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A bundle of documents on sale: the pack's name over its documents, loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class WKDataLibBundleSalesDocsActivityTest {

    @Test
    public void showsThePackNameAndItsEmptyStateWhenNothingLoadsThenClosesOnBack() throws Exception {
        // The server answers the pack's request with no documents.
        HttpServer server = servePack("{\"status\":{\"code\":0},\"data\":{}}", new ArrayList<>());
        String host0 = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            run();
        } finally {
            ApiConfig.ApiEndpoints.appcpHost = host0;
            server.stop(0);
        }
    }

    @Test
    public void theReadersPackLinkShowsEachOfThePacksTwoDocumentsAsARow() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = servePack("{\"status\":{\"code\":0},\"data\":{\"packId\":3,\"packName\":\"考研资料包\",\"fenvoDor\":["
            + "{\"docId\":\"d1\",\"docTitle\":\"高等数学笔记\",\"docType\":1,\"docView\":120,\"docCollcect\":8},"
            + "{\"docId\":\"d2\",\"docTitle\":\"英语真题解析\",\"docType\":4,\"docView\":90,\"docCollcect\":5}]}}", asked);
        String host0 = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
            assertTrue(UrlRouter.getInstance().doRouter(reader, UrlRouter.getInstance().parseRoute(
                    "bdchengpian://chengpian/operation?type=191&packId=3&packName=考研资料包&download=0&from=reader")));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            WKDataLibBundleSalesDocsActivity activity =
                    Robolectric.buildActivity(WKDataLibBundleSalesDocsActivity.class, started).setup().get();
            WKDataLibBundleSalesDocsFragment fragment = (WKDataLibBundleSalesDocsFragment)
                    activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
            RecyclerView list = fragment.docsRecyclerView;
            for (int i = 0; i < 500 && list.getChildCount() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(asked.get(0), asked.get(0).contains("packId=3"));
            // Both documents are rows of their own, one under the other, on the screen.
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.getHeight() > 0 && row.getBottom() <= list.getHeight()) {
                    shown.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
                }
            }
            assertEquals(List.of("高等数学笔记", "英语真题解析"), shown);
        } finally {
            ApiConfig.ApiEndpoints.appcpHost = host0;
            server.stop(0);
        }
    }

    @Test
    public void thePacksNameStaysItsTitleOnceItsDocumentsLoad() throws Exception {
        HttpServer server = servePack("{\"status\":{\"code\":0},\"data\":{\"packId\":3,\"fenvoDor\":["
            + "{\"docId\":\"d1\",\"docTitle\":\"高等数学笔记\",\"docType\":1}]}}", new ArrayList<>());
        String host0 = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            WKDataLibBundleSalesDocsActivity.startBundleSalesDocsActivity(host, "考研资料包", "3", "datalib");
            WKDataLibBundleSalesDocsActivity activity = Robolectric.buildActivity(
                    WKDataLibBundleSalesDocsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            WKDataLibBundleSalesDocsFragment fragment = (WKDataLibBundleSalesDocsFragment)
                    activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
            RecyclerView list = fragment.docsRecyclerView;
            for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(list.getAdapter().getItemCount() > 0);
            assertEquals("考研资料包", fragment.titleView.getText().toString());
        } finally {
            ApiConfig.ApiEndpoints.appcpHost = host0;
            server.stop(0);
        }
    }

    private void run() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKDataLibBundleSalesDocsActivity.startBundleSalesDocsActivity(host, "考研资料包", "pack-9", "datalib");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKDataLibBundleSalesDocsActivity.class.getName(), started.getComponent().getClassName());

        WKDataLibBundleSalesDocsActivity activity =
                Robolectric.buildActivity(WKDataLibBundleSalesDocsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WKDataLibBundleSalesDocsFragment fragment = (WKDataLibBundleSalesDocsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertEquals("pack-9", fragment.packId);
        assertEquals("datalib", fragment.from);
        assertEquals("考研资料包", fragment.titleView.getText().toString());
        // No documents come: the page says so instead of loading forever.
        for (int i = 0; i < 500 && fragment.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(fragment.dataManager.hasDocs());
        assertTrue(fragment.errorView.getVisibility() == View.VISIBLE || fragment.emptyView.getVisibility() == View.VISIBLE);

        fragment.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** A local server answering the pack's request with the given body and noting each query. */
    private static HttpServer servePack(String answer, List<String> asked) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appapi/packeddoc/info", exchange -> {
            asked.add(exchange.getRequestURI().getRawQuery());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
