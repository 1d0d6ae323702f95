package com.baidu.chengpian.h5module.hades.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.activity.WkDocEditChatDialogActivity;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The AI chat's send button warns in words when it can't send. */
@RunWith(RobolectricTestRunner.class)
public class AigcChatWarningsTest {
    private static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast)).getText().toString();
    }

    @Test
    public void sendWarnsInWordsWhileTheChatIsNotReady() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean.VerticalArea area =
                new com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean.VerticalArea();
        area.name = "Weekly report";
        area.verticalAreaId = 5;
        WkDocEditChatDialogActivity.start(host, area, "", "editor-1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        WkDocEditChatDialogActivity page = Robolectric.buildActivity(WkDocEditChatDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AigcCreationFragment chat = (AigcCreationFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);

        // The page has not yet reported that it can take input.
        chat.bottomLayout.findViewById(R.id.iv_aigc_chat_send_btn).performClick();
        assertEquals("正在回答中，请稍候", lastToast());
    }
}
