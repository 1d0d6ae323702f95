package com.baidu.chengpian.newscanmodule.translate.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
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
import org.robolectric.annotation.GraphicsMode;
import testsupport.LocalApiServer;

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

    /** Native graphics: the legacy shadow hands back the picture itself for the page's copy of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTitleShowsTheLanguagePairAndCopyTakesTheTranslation() throws Exception {
        try (LocalApiServer server = new LocalApiServer(path -> path.endsWith("/totxt")
                ? "{\"direction\":0,\"words_result_num\":2,\"words_result\":["
                + "{\"words\":\"你好\",\"location\":{\"top\":10,\"left\":10,\"width\":80,\"height\":20}},"
                + "{\"words\":\"世界\",\"location\":{\"top\":60,\"left\":10,\"width\":80,\"height\":20}}]}"
                : "{\"status\":{\"code\":0},\"data\":{\"result\":[{\"from\":\"zh\",\"to\":\"en\",\"trans_result\":["
                + "{\"src\":\"你好\",\"dst\":\"Hello\"},{\"src\":\"世界\",\"dst\":\"World\"}]}]}}")) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "translate2.jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateDetailActivity.class);
            intent.putExtra("image_url", picture.getAbsolutePath());
            TranslateDetailActivity activity = Robolectric.buildActivity(TranslateDetailActivity.class, intent).setup().get();
            View tag = activity.findViewById(R.id.translate_detail_title_tag);
            for (long end = System.currentTimeMillis() + 10000;
                    tag.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, tag.getVisibility());
            assertEquals("中", ((TextView) activity.findViewById(R.id.translate_detail_title_tag_left)).getText().toString());
            assertEquals("英", ((TextView) activity.findViewById(R.id.translate_detail_title_tag_right)).getText().toString());

            activity.findViewById(R.id.translate_detail_operation_copy).performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("Hello\nWorld", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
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
