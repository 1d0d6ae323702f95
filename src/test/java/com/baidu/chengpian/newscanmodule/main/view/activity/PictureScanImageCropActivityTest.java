package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import java.util.function.Supplier;
import android.graphics.Bitmap;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crop step of picture scanning, opened by the scan tools page with "image_path". */
@RunWith(RobolectricTestRunner.class)
public class PictureScanImageCropActivityTest {

    @Test
    public void showsTheScanStateForThePictureAndRetakeLeaves() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan_crop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureScanImageCropActivity.class)
                .putExtra("image_path", picture.getAbsolutePath());
        PictureScanImageCropActivity activity =
                Robolectric.buildActivity(PictureScanImageCropActivity.class, intent).setup().get();
        assertEquals(picture.getAbsolutePath(), activity.imagePath);
        assertEquals(View.VISIBLE, activity.picDetailView.getVisibility());
        activity.leftButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        T value = what.get();
        for (int i = 0; i < 200 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            value = what.get();
        }
        return value;
    }

    /** The app's server: BOS token, storage PUT, picture-to-PDF job, its status and the PDF, upload completion. */
    private static com.sun.net.httpserver.HttpServer convertServer(java.util.List<String> asked,
            java.util.Map<String, String> sent) throws Exception {
        com.sun.net.httpserver.HttpServer server =
                com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        String local = "http://127.0.0.1:";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(exchange.getRequestMethod() + " " + path);
            String host = local + exchange.getLocalAddress().getPort() + "/";
            String body;
            if (path.endsWith("/nagetbostoken")) {
                body = "{\"status\":{\"code\":0},\"data\":{\"ak\":\"ak\",\"sk\":\"sk\",\"bucket\":\"scan\","
                        + "\"stsEndpoint\":\"" + host + "\",\"sessionkey\":\"st\",\"key\":\"up/file\"}}";
            } else if (path.equals("/api/uploadfile")) {
                body = "[{\"status\":{\"code\":0},\"data\":{\"id\":\"job-7\"}}]";
            } else if (path.equals("/api/converterjob")) {
                body = "[{\"status\":{\"code\":0}}]";
            } else if (path.equals("/api/converterjobdown")) {
                body = "[{\"status\":{\"code\":0},\"data\":{\"url\":\"" + host + "out/job-7.pdf\",\"file_name\":\"job-7.pdf\"}}]";
            } else if (path.equals("/out/job-7.pdf")) {
                body = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                        + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                        + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n";
            } else if (path.endsWith("/nacompletefile")) {
                body = "{\"status\":{\"code\":0},\"data\":{\"doc_id\":\"scan-doc-1\"}}";
            } else {
                body = "{\"status\":{\"code\":0},\"data\":{}}";
            }
            byte[] form = exchange.getRequestBody().readAllBytes();
            if (!"PUT".equals(exchange.getRequestMethod())) {
                sent.put(path, "&" + java.net.URLDecoder.decode(exchange.getRequestURI().getRawQuery() + "&"
                        + new String(form, java.nio.charset.StandardCharsets.UTF_8), java.nio.charset.StandardCharsets.UTF_8) + "&");
            }
            byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        java.util.Map<String, String> replace = new java.util.HashMap<>();
        replace.put("https://api.example/", local + server.getAddress().getPort() + "/");
        replace.put("https://docs.example/", local + server.getAddress().getPort() + "/");
        app.httpclient.HttpClientManager2.getInstance().urlReplacements = replace;
        return server;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void drawnPicturesLargerThanTheScreenGoOnThroughEditToExport() throws Exception {
        // The device's storage is mounted and has free space.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.util.Map<String, String> sent = new java.util.concurrent.ConcurrentHashMap<>();
        com.sun.net.httpserver.HttpServer server = convertServer(asked, sent);
        try {
            assertTrue(SapiAccountManager.getInstance().validate(account));
            scanToExport(900, 1300, asked, sent);
            scanToExport(1600, 900, asked, sent);
        } finally {
            SapiAccountManager.getInstance().logout();
            app.httpclient.HttpClientManager2.getInstance().urlReplacements = null;
            server.stop(0);
        }
    }

    /** Android hands the page's upload service the intents the page started; the service lives on between them. */
    private static void runStartedServices(org.robolectric.android.controller.ServiceController<?> service) {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(started).startCommand(0, 1);
        }
    }

    private static void scanToExport(int width, int height, java.util.List<String> asked,
            java.util.Map<String, String> sent) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "drawn_" + width + ".png");
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(drawn);
        canvas.drawColor(0xFFFFFFFF);
        android.graphics.Paint ink = new android.graphics.Paint();
        ink.setColor(0xFF224488);
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, ink);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(imageutil.ImagePathConfig.pictureScanFinalFilePath).delete();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureScanImageCropActivity.class)
                .putExtra("image_path", picture.getAbsolutePath());
        PictureScanImageCropActivity crop =
                Robolectric.buildActivity(PictureScanImageCropActivity.class, intent).setup().get();
        // The picture is compressed and loaded into the crop view off the main thread; the user waits for it.
        assertNotNull(waitFor(() -> crop.cropImageView.getDrawable()));
        crop.findViewById(R.id.image_crop_right).performClick();
        Intent toEdit = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(crop).getNextStartedActivityForResult();
            return next == null || !PictureScanImageEditActivity.class.getName().equals(next.intent.getComponent().getClassName())
                    ? null : next.intent;
        });
        assertNotNull(toEdit);

        PictureScanImageEditActivity edit =
                Robolectric.buildActivity(PictureScanImageEditActivity.class, toEdit).setup().get();
        assertNotNull(waitFor(() -> edit.cropImageView.getDrawable()));
        edit.doneButton.performClick();
        ((android.widget.EditText) edit.renameMenu.findViewById(com.baidu.chengpian.uniformcomponent.R.id.et_doc_name))
                .setText("H3 receipt");
        // Typing the name takes the user a moment, while the page lays out the shown menu; the menu
        // drops a tap within 500 ms (wall clock) of the previous one.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        edit.renameMenu.findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_finish).performClick();
        Intent toExport = waitFor(() -> {
            Intent next = shadowOf(edit).getNextStartedActivity();
            return next == null || !PictureScanImageExportActivity.class.getName().equals(next.getComponent().getClassName())
                    ? null : next;
        });
        assertNotNull(toExport);
        assertTrue(new File(imageutil.ImagePathConfig.pictureScanFinalFilePath).length() > 0);
        PictureScanImageExportActivity export =
                Robolectric.buildActivity(PictureScanImageExportActivity.class, toExport).setup().get();
        File scanned = new File(toExport.getStringExtra("image_path"));
        assertTrue(scanned.length() > 0);
        assertNotNull(android.graphics.BitmapFactory.decodeFile(scanned.getPath()));
        assertEquals("H3 receipt.pdf", export.titleView.getText().toString());

        // The page hands the picture to the upload service; the server turns it into the PDF that the page downloads.
        asked.clear();
        org.robolectric.android.controller.ServiceController<com.baidu.chengpian.sso.service.WKBosUploadService> service =
                Robolectric.buildService(com.baidu.chengpian.sso.service.WKBosUploadService.class).create();
        File pdf = new File(imageutil.ImagePathConfig.pictureScanDir, "H3 receipt.pdf");
        pdf.delete();
        assertNotNull(waitFor(() -> {
            runStartedServices(service);
            return export.bottomContainer.getVisibility() == View.VISIBLE ? Boolean.TRUE : null;
        }));
        // The 打印/发送 bar lies whole on screen under the picture, whatever the picture's shape.
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(export.bottomContainer.getGlobalVisibleRect(shown));
        assertTrue(shown.toString(), export.bottomContainer.getHeight() > 0 && shown.height() == export.bottomContainer.getHeight());
        assertTrue(asked.toString(), new java.util.ArrayList<>(asked).subList(0, 5).equals(java.util.Arrays.asList("GET /doc/submit/nagetbostoken",
                "PUT /scan/up/file", "POST /api/uploadfile", "POST /api/converterjob", "GET /api/converterjobdown")));
        // The picture's storage address goes to the picture-to-PDF job, whose id is asked after.
        assertTrue(sent.get("/api/uploadfile"), sent.get("/api/uploadfile").contains("/scan/up/file&") && sent.get("/api/uploadfile").contains("&type=16&"));
        assertTrue(sent.get("/api/converterjob"), sent.get("/api/converterjob").contains("&id=job-7&"));
        assertTrue(sent.get("/api/converterjobdown"), sent.get("/api/converterjobdown").contains("&id=job-7&"));
        assertEquals(pdf.getPath(), export.localFilePath);
        assertTrue(pdf.length() > 0);
        byte[] head = new byte[4];
        try (java.io.FileInputStream in = new java.io.FileInputStream(pdf)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("%PDF", new String(head, java.nio.charset.StandardCharsets.US_ASCII));
        // The written PDF goes on to the user's uploads, and the page says where it is.
        assertNotNull(waitFor(() -> {
            runStartedServices(service);
            return export.tipCard.getVisibility() == View.VISIBLE ? Boolean.TRUE : null;
        }));
        assertEquals("扫描PDF文件已保存至我的上传", export.tipTitle.getText().toString());
        assertEquals("scan-doc-1", export.docId);
        assertTrue(asked.toString(), asked.containsAll(java.util.Arrays.asList("GET /doc/submit/napreviewfile",
                "PUT /scan/up/file", "GET /doc/submit/nacompletefile")));
        // The user leaves the page before scanning the next picture.
        export.backButton.performClick();
        assertTrue(export.isFinishing());
        service.destroy();
    }
}
