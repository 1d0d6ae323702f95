package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doc editor's AI chat dialog, opened by WkDocEditChatDialogActivity.start with a template area. */
@RunWith(RobolectricTestRunner.class)
public class WkDocEditChatDialogActivityTest {
    @Test
    public void templateAreaOpensTheChatInEditModeAndATapOutsideCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean.VerticalArea area =
                new com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean.VerticalArea();
        area.name = "Weekly report";
        area.verticalAreaId = 5;
        WkDocEditChatDialogActivity.start(host, area, "draft text", "editor-1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WkDocEditChatDialogActivity.class.getName(), intent.getComponent().getClassName());

        WkDocEditChatDialogActivity page = Robolectric.buildActivity(WkDocEditChatDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AigcCreationFragment chat = (AigcCreationFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(chat);
        assertEquals("editVerticalArea", chat.action);
        assertEquals("draft text", chat.getArguments().getString("extra_editor_input"));
        assertEquals(View.VISIBLE, chat.bottomLayout.getVisibility());
        assertTrue(H5Pages.loadedUrl(page), H5Pages.loadedUrl(page).contains("naflowerv2/browse/cphelper"));

        page.findViewById(R.id.blank_area).performClick();
        assertTrue(page.isFinishing());
    }
}
