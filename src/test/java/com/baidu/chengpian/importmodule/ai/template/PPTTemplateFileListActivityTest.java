package com.baidu.chengpian.importmodule.ai.template;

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
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.importmodule.ai.template.adapter.FileListAdapter;
import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The file list of the slide-template flow, opened by startFileListActivity. */
@RunWith(RobolectricTestRunner.class)
public class PPTTemplateFileListActivityTest {

    private PPTTemplateFileListActivity open(String pageType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PPTTemplateFileListActivity.startFileListActivity(host, pageType, "f1");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        PPTTemplateFileListActivity activity =
                Robolectric.buildActivity(PPTTemplateFileListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static FileListItem.FileItem file(String size) {
        FileListItem.FileItem item = new FileListItem.FileItem();
        item.title = "年终总结";
        item.extName = "pptx";
        item.docId = "d5";
        item.size = size;
        return item;
    }

    private static void click(PPTTemplateFileListActivity activity, FileListItem.FileItem item) throws Exception {
        Field field = PPTTemplateFileListActivity.class.getDeclaredField("adapter");
        field.setAccessible(true);
        ClickUtils3.lastClickTimeA = 0;
        ((FileListAdapter) field.get(activity)).itemClickListener.onFileItemClick(item);
    }

    @Test
    public void aChosenFileIsHandedBackAndThePageCloses() throws Exception {
        PPTTemplateFileListActivity activity = open(PPTTemplateFileListActivity.P_RECENT_BROWSE);
        List<Bundle> sent = new ArrayList<>();
        EventHandler handler = (Event event) -> sent.add((Bundle) event.getData());
        EventDispatcher.getInstance().addEventHandler(295, handler);
        try {
            click(activity, file("2048"));
        } finally {
            EventDispatcher.getInstance().removeEventHandler(295, handler);
        }
        assertEquals(1, sent.size());
        assertEquals("年终总结.pptx", sent.get(0).getString("fileName"));
        assertEquals("d5", sent.get(0).getString("docId"));
        assertEquals("1", sent.get(0).getString("isRecentEdit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileOver100MbIsRefused() throws Exception {
        PPTTemplateFileListActivity activity = open("p_upload");
        click(activity, file(String.valueOf(100L * 1024 * 1024 + 1)));
        assertFalse(activity.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast);
        assertEquals("目前格式较为复杂，请上传其它小于50MB的.pptx格式文件吧", toast.getText().toString());
    }
}
