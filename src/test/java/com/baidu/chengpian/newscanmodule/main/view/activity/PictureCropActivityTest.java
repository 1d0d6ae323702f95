package com.baidu.chengpian.newscanmodule.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.R;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import imageutil.ImagePathConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The crop-and-ask page after taking a photo, opened for a result by start(...). */
@RunWith(RobolectricTestRunner.class)
public class PictureCropActivityTest {

    @Test
    public void withoutAMenuOfflineItSaysSoAndClosesReportingNoSelection() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop_menu.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PictureCropActivity.start(host, 4, picture.getAbsolutePath(), "editor");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(4, started.requestCode);

        List<String> sent = new ArrayList<>();
        EventHandler handler = (Event event) -> sent.add((String) event.getData());
        EventDispatcher.getInstance().addEventHandler(329, handler);
        try {
            PictureCropActivity activity = Robolectric.buildActivity(PictureCropActivity.class, started.intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("editor", activity.source);
            assertTrue(activity.isFinishing());
        } finally {
            EventDispatcher.getInstance().removeEventHandler(329, handler);
        }
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast);
        assertEquals("获取菜单失败", toast.getText().toString());
        assertEquals(1, sent.size());
        JSONObject json = JSON.parseObject(sent.get(0));
        assertEquals("editor", json.getString("source"));
        assertEquals(-1, json.getIntValue("selectedMenuIndex"));
        assertEquals(-1, json.getIntValue("selectedMenuItemIndex"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCropLargerThanTheConfiguredUploadLimitIsCompressedBeforeUpload() throws Exception {
        long limit = WKConfig.getInstance().aiPictureLimitUploadSize;
        WKConfig.getInstance().aiPictureLimitUploadSize = 4;
        try {
            new File(ImagePathConfig.pictureScanCropFilePath).getParentFile().mkdirs();
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop_limit.jpg");
            Bitmap noise = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            Random random = new Random(7);
            for (int y = 0; y < noise.getHeight(); y++) {
                for (int x = 0; x < noise.getWidth(); x++) {
                    noise.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
                }
            }
            try (FileOutputStream out = new FileOutputStream(picture)) {
                noise.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            CameraMenuListBean.Data.CameraMenuBean menu = new CameraMenuListBean.Data.CameraMenuBean();
            menu.name = "拍照答疑";
            ArrayList<CameraMenuListBean.Data.CameraMenuBean> menus = new ArrayList<>();
            menus.add(menu);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            PictureCropActivity.start(host, 4, picture.getAbsolutePath(), menus, "editor", 0.75f, 0, -1);
            ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
            PictureCropActivity activity = Robolectric.buildActivity(PictureCropActivity.class, started.intent).setup().get();

            waitFor(() -> activity.cropImageView.getDrawable() != null);
            activity.startCrop();
            waitFor(() -> activity.currentImagePath != null);

            assertTrue(new File(ImagePathConfig.pictureScanCropFilePath).length() > 4 * 1024L);
            assertEquals(ImagePathConfig.pictureScanOrgCopyFilePath, activity.currentImagePath);
            assertTrue(new File(ImagePathConfig.pictureScanOrgCopyFilePath).exists());
        } finally {
            WKConfig.getInstance().aiPictureLimitUploadSize = limit;
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
