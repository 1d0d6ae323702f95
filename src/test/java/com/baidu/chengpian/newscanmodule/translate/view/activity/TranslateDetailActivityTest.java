package com.baidu.chengpian.newscanmodule.translate.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.R;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The translation result page, opened by the scan screen with the picture's "image_url". */
@RunWith(RobolectricTestRunner.class)
public class TranslateDetailActivityTest {

    @Test
    public void withAPictureItShowsTheTranslatingStateAndCloseLeaves() throws Exception {
        // The app's server answers only once the test has looked: the page is still translating.
        CountDownLatch looked = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                looked.await();
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        HttpClientManager2.getInstance().urlReplacements = Collections.singletonMap("https://api.example/",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            showsTheTranslatingStateAndCloseLeaves();
        } finally {
            HttpClientManager2.getInstance().urlReplacements = null;
            looked.countDown();
            server.stop(0);
        }
    }

    private void showsTheTranslatingStateAndCloseLeaves() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "translate.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateDetailActivity.class);
        intent.putExtra("image_url", picture.getAbsolutePath());
        TranslateDetailActivity activity = Robolectric.buildActivity(TranslateDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("翻译中…", ((TextView) activity.findViewById(R.id.tv_scan_close)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nc_scan_close_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.translate_detail_operation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.translate_detail_title_tag).getVisibility());

        activity.findViewById(R.id.iv_scan_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPictureThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateDetailActivity.class);
        TranslateDetailActivity activity = Robolectric.buildActivity(TranslateDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultCarriesTheUrlUnderTheKeyTheCallerReads() {
        TranslateDetailActivity activity = Robolectric.buildActivity(TranslateDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranslateDetailActivity.class)).get();
        TranslateDetailActivity.setResult(activity, 7, "/a.jpg", new android.graphics.RectF(1, 2, 3, 4));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(7, shadowOf(activity).getResultCode());
        assertEquals("/a.jpg", result.getStringExtra(TranslateDetailActivity.IMAGE_URL));
        assertEquals(new android.graphics.RectF(1, 2, 3, 4), result.getParcelableExtra("image_rect_f"));
    }
}
