package com.baidu.datalib.docedit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.statusbar.StatusBarHelper;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PPT editor's AI dialog, opened by WkSyviRioChatDialogActivity.start with the page data. */
@RunWith(RobolectricTestRunner.class)
public class WkSyviRioChatDialogActivityTest {
    private static WkSyviRioChatDialogActivity open(String pptData) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WkSyviRioChatDialogActivity.start(host, pptData);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WkSyviRioChatDialogActivity.class.getName(), intent.getComponent().getClassName());
        WkSyviRioChatDialogActivity page = Robolectric.buildActivity(WkSyviRioChatDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void pageDataOpensThePptHelperChatWithTheDialogHeightFromTheData() {
        WkSyviRioChatDialogActivity page = open("{\"height\":400}");
        assertSame(page.chatFragment, page.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("pptEditorAiHelper", page.chatFragment.action);
        assertEquals("{\"height\":400}", page.chatFragment.getArguments().getString("pptData"));
        int screenDp = DeviceUtils2.pxToDp(page, DeviceUtils2.getScreenHeight(page));
        assertEquals(screenDp - 400 - 20, WkSyviRioChatDialogActivity.mDialogInitPaddingTop);
    }

    @Test
    public void theFullScreenEventLiftsTheDialogToBelowTheStatusBar() {
        WkSyviRioChatDialogActivity page = open("{\"height\":400}");
        EventDispatcher.getInstance().sendEvent(new Event(275, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StatusBarHelper.getStatusBarHeight(page) + DeviceUtils2.dpToPxGlobal(20f), page.blankArea.getHeight());
    }

    @Test
    public void aLowHeightIsRaisedTo370AndUnreadableDataKeepsTheLastValue() {
        WkSyviRioChatDialogActivity page = open("{\"height\":120}");
        int screenDp = DeviceUtils2.pxToDp(page, DeviceUtils2.getScreenHeight(page));
        assertEquals(screenDp - 370 - 20, WkSyviRioChatDialogActivity.mDialogInitPaddingTop);
        open("not json");
        assertEquals(screenDp - 370 - 20, WkSyviRioChatDialogActivity.mDialogInitPaddingTop);
    }
}
