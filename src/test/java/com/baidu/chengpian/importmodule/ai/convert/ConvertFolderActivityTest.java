package com.baidu.chengpian.importmodule.ai.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The folder page of the convert flow, opened by startConvertActivity with the route's parameters. */
@RunWith(RobolectricTestRunner.class)
public class ConvertFolderActivityTest {

    private ConvertFolderActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("pageFrom", "aigc_chat");
        params.put("isChatFile", "1");
        params.put("promptId", "p3");
        ConvertFolderActivity.startConvertActivity(host, params);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getBooleanExtra("isFromAigcWordToPPT", false));
        assertTrue(next.getBooleanExtra("isChatFile", false));
        assertEquals("p3", next.getStringExtra("promptId"));
        ConvertFolderActivity activity = Robolectric.buildActivity(ConvertFolderActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void sendLocalFile(String ext, String size) {
        Bundle bundle = new Bundle();
        bundle.putString("fileName", "a." + ext);
        bundle.putString("fileSize", size);
        bundle.putString("fileEXT", ext);
        bundle.putString("filePath", "/sdcard/a." + ext);
        EventDispatcher.getInstance().sendEvent(new Event(165, bundle));
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast)).getText().toString();
    }

    @Test
    public void aDocumentChosenElsewhereClosesThePage() {
        ConvertFolderActivity activity = open();
        assertFalse(activity.isFinishing());
        EventDispatcher.getInstance().sendEvent(new Event(246, new Bundle()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localFilesOfOtherTypesOrOver100MbAreRefused() {
        ConvertFolderActivity activity = open();
        sendLocalFile("zip", "10");
        assertEquals("暂不支持转换该格式的文档", lastToast());
        sendLocalFile("pdf", String.valueOf(100L * 1024 * 1024 + 1));
        assertEquals("文件超过100M，请到PC端转换", lastToast());
        assertFalse(activity.isFinishing());
    }
}
