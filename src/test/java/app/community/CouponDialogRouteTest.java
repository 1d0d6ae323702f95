package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import app.account.ServiceRegistry;
import app.httpclient.HttpClientManager2;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An H5 page asking for the coupon pop-up of a scene. */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogRouteTest {
    private HttpServer server;

    @After
    public void stop() {
        HttpClientManager2.getInstance().urlReplacements = null;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void theCouponPopupOfTheSceneIsRequestedAndShown() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appcp/api/couponpopup", exchange -> {
            query.set(exchange.getRequestURI().getRawQuery());
            byte[] body = "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"popImageUrl\":\"http://127.0.0.1:1/c.png\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        HttpClientManager2.getInstance().urlReplacements = Collections.singletonMap("https://api.example/",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getRouter().showCouponDialog(h5, "circle");
        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(query.get());
        assertTrue(query.get(), query.get().contains("scene=circle"));
        assertNotNull(dialog);
        assertEquals("MilletCouponDialog", dialog.getClass().getSimpleName());
        assertTrue(dialog.isShowing());
    }
}
