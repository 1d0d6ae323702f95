package com.baidu.datalib.docedit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The doc editor's question dialog, opened for a result by WkDocEditQAChatDialogActivity.start. */
@RunWith(RobolectricTestRunner.class)
public class WkDocEditQAChatDialogActivityTest {
    private static WkDocEditQAChatDialogActivity open(String identifier, String mindMap) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WkDocEditQAChatDialogActivity.start(host, identifier, "d5", "{\"title\":\"Notes\",\"height\":400}", mindMap, "typed");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(WkDocEditQAChatDialogActivity.REQUEST_CODE, started.requestCode);
        WkDocEditQAChatDialogActivity page = Robolectric.buildActivity(WkDocEditQAChatDialogActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static AigcCreationFragment chat(WkDocEditQAChatDialogActivity page) {
        return (AigcCreationFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void askFileOpensTheDocumentQuestionChatAtHalfTheScreenAndClosesOnEvent276() {
        WkDocEditQAChatDialogActivity page = open("askfile", null);
        AigcCreationFragment chat = chat(page);
        assertEquals("documentQaOnly", chat.action);
        assertEquals("typed", chat.getArguments().getString("extra_editor_input"));
        BravoRioH5ParamEntity param = (BravoRioH5ParamEntity) chat.getArguments().getSerializable("extra_data");
        assertEquals("d5", param.mDocInfo.id);
        assertEquals("Notes", param.mDocInfo.title);
        int screenDp = DeviceUtils2.pxToDp(page, DeviceUtils2.getScreenHeight(page));
        assertEquals(screenDp / 2, WkDocEditQAChatDialogActivity.mDialogInitPaddingTop);

        EventDispatcher.getInstance().sendEvent(new Event(276, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void mindMapKeepsItsIdentifierAndSitsNearTheTop() {
        WkDocEditQAChatDialogActivity page = open("mindmap", "{\"root\":\"A\"}");
        assertEquals("mindmap", chat(page).action);
        assertEquals("wordAiMindmap", chat(page).getArguments().getString("aigc_chat_type"));
        assertEquals("A", page.mindMapData.getString("root"));
        assertEquals(86, WkDocEditQAChatDialogActivity.mDialogInitPaddingTop);
    }
}
