package com.baidu.chengpian.usercenter.qatools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.qatools.QaDebugToolActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user-info tool of the QA panel, shown while no one is signed in. */
@RunWith(RobolectricTestRunner.class)
public class WKDebugToolUserInfoActivityTest {
    private WKDebugToolUserInfoActivity open() {
        // The QA panel's first tool opens this page.
        QaDebugToolActivity panel = Robolectric.buildActivity(QaDebugToolActivity.class).setup().get();
        panel.onToolItemClick(0);
        Intent intent = shadowOf(panel).getNextStartedActivity();
        WKDebugToolUserInfoActivity activity =
                Robolectric.buildActivity(WKDebugToolUserInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheOnlinePassEnvironmentAndNoUserNameWhenSignedOut() {
        WKDebugToolUserInfoActivity activity = open();
        assertEquals(activity.getString(R.string.debug_tool_user_info),
                ((TextView) activity.findViewById(R.id.title)).getText().toString());
        String info = activity.userInfoTextView.getText().toString();
        assertTrue(info, info.startsWith("Pass环境: Online"));
        assertTrue(info, info.contains("Uid: "));
        assertFalse(info, info.contains("UserName"));
    }

    @Test
    public void tappingATextCopiesIt() {
        WKDebugToolUserInfoActivity activity = open();
        activity.userInfoTextView.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.userInfoTextView.getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backClosesThePage() {
        WKDebugToolUserInfoActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }
}
