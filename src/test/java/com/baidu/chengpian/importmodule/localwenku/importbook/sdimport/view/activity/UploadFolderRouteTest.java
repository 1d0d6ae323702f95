package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A local file picked for upload: once the server has checked it, the uploads folder opens. */
@RunWith(RobolectricTestRunner.class)
public class UploadFolderRouteTest {
    private HttpServer server;

    @After
    public void stop() {
        HttpClientManager2.getInstance().urlReplacements = null;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void anUploadedFileOpensTheUploadsFolderOnce() throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/doc/submit/napreviewfile", exchange -> {
            byte[] body = "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"repeat_info\":{\"status\":1}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            asked.countDown();
        });
        server.start();
        HttpClientManager2.getInstance().urlReplacements = Collections.singletonMap("https://api.example/",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        Bundle extras = new Bundle();
        extras.putParcelable("key_folder", new WenkuFolder("我的导入", "u1", "0"));
        extras.putInt("from_resource", ImportBooksActivity.IMPORT_FROM_UPLOAD_LOCAL);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImportBooksActivity page = Robolectric.buildActivity(ImportBooksActivity.class,
                new Intent(host, ImportBooksActivity.class).putExtras(extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // pages started while opening are not part of the check
        }

        page.dealLocalFile("notes", "5", "txt", file.getPath());
        assertTrue(asked.await(10, TimeUnit.SECONDS));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(WkDataLibFolderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WkDataLibFolderDetailActivity.PAGE_TYPE_UPLOAD, next.getIntExtra(WkDataLibFolderDetailActivity.PAGE_TYPE_KEY, -1));
        assertEquals("我的上传", next.getStringExtra(WkDataLibFolderDetailActivity.PAGE_TITLE_KEY));
        assertTrue(page.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
