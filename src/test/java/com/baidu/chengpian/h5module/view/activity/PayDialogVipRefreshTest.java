package com.baidu.chengpian.h5module.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.base.config.WKConfig;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import payment.PaymentHost;

/** A VIP bought from the reader's pay dialog: the user's VIP state is asked for again. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogVipRefreshTest {
    private HttpServer server;

    @After
    public void stop() {
        HttpClientManager2.getInstance().urlReplacements = null;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aPaidReaderVipRequestsTheUserInfoAgain() throws Exception {
        AtomicReference<String> path = new AtomicReference<>();
        WKConfig.getInstance().yearLabel = "";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appcp/user/info", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            byte[] body = ("{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"userInfo\":{\"uid\":\"7\",\"displayName\":\"读者\"},"
                    + "\"vipInfo\":{\"isVip\":true}}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        HttpClientManager2.getInstance().urlReplacements = Collections.singletonMap("https://api.example/",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Intent intent = PayDialogH5ActivityTest.payIntent(PayDialogH5Activity.class, "https://example.com/pay/other", "reader_vipcard_top_txt", false);
        PayDialogH5Activity page = Robolectric.buildActivity(PayDialogH5Activity.class, intent).setup().get();
        page.args.put("from_type", 1116);
        PaymentHost host = (PaymentHost) Proxy.newProxyInstance(PaymentHost.class.getClassLoader(),
                new Class<?>[]{PaymentHost.class}, (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
        page.paySuccess(host);
        // The answer is applied on the main thread: the reader's name and VIP flag are kept.
        for (int i = 0; i < 100 && !"读者".equals(WKConfig.getInstance().yearLabel); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(path.get());
        assertEquals("读者", WKConfig.getInstance().yearLabel);
        assertTrue(page.isFinishing());
    }
}
