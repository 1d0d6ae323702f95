package com.baidu.datalib.bundlesales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.config3.ApiConfig;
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
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appapi/packeddoc/info", exchange -> {
            byte[] body = "{\"status\":{\"code\":0},\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String host0 = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            run();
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
}
