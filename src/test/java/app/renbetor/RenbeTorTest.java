package app.renbetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.account.ServiceRegistry;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.activity.ImagePreviewActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picture preview a page asks for: which requests open it, and with what. */
@RunWith(RobolectricTestRunner.class)
public class RenbeTorTest {
    private static Intent preview(String json) {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.getInstance().getSettingsManager().previewPicture(app, JSON.parseObject(json));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void picturesOpenAtTheAskedIndexWithTheDefaults() {
        Intent intent = preview("{\"index\":2,\"from\":\"chat\",\"imgList\":[\"a.png\",\"b.png\",\"c.png\"]}");
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("imageCurrentIndex", -1));
        assertTrue(intent.getBooleanExtra("showDownload", false));
        assertFalse(intent.hasExtra("showPhoneAllPic"));
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), RenbeTor.previewImageList);

        ImagePreviewActivity page = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.pagerAdapter.getCount());
        assertEquals(2, page.currentIndex);
        assertEquals("chat", page.from);
    }

    @Test
    public void anIndexOutsideTheListOrNoPicturesOpenNothing() {
        assertNull(preview("{\"index\":3,\"imgList\":[\"a.png\",\"b.png\",\"c.png\"]}"));
        assertNull(preview("{\"index\":-1,\"imgList\":[\"a.png\"]}"));
        assertNull(preview("{\"index\":0,\"imgList\":[]}"));
        assertNull(preview("{\"index\":0}"));
    }

    @Test
    public void phonePicturesLeaveTheSharedListAndTurnOffDownload() {
        RenbeTor.previewImageList = Arrays.asList("old.png");
        Intent intent = preview("{\"index\":0,\"showPhoneAllPic\":true,\"showDownload\":false,\"skId\":\"\","
                + "\"imgList\":[\"/sdcard/1.jpg\",\"/sdcard/2.jpg\"]}");
        assertTrue(intent.getBooleanExtra("showPhoneAllPic", false));
        assertFalse(intent.getBooleanExtra("showDownload", true));
        assertFalse(intent.hasExtra("skId"));
        assertEquals(Arrays.asList("old.png"), RenbeTor.previewImageList);

        ImagePreviewActivity page = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("/sdcard/1.jpg", "/sdcard/2.jpg"), page.imageList);
        assertFalse(page.showDownload);
    }

    @Test
    public void aSpecialPageOpensFromTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        new RenbeTor().openSpecialPage(app, "Title", "https://m.docs.example/special", 3, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonHadesH5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://m.docs.example/special", intent.getStringExtra("url"));
    }
}
