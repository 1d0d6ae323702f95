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
import app.util5.PrefsStore;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.qatools.QaDebugToolActivity;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user-info tool of the QA panel: the pass environment and the signed-in account's uid. */
@RunWith(RobolectricTestRunner.class)
public class WKDebugToolUserInfoActivityTest {
    @After
    public void signOut() {
        SapiAccountManager.getInstance().logout();
        PrefsStore.getInstance().removeWenku("na_user_info_config");
    }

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
    public void signedInItShowsTheAccountsUid() {
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        WKDebugToolUserInfoActivity activity = open();
        String info = activity.userInfoTextView.getText().toString();
        assertTrue(info, info.contains("Uid: 10086" + System.getProperty("line.separator")));

        SapiAccountManager.getInstance().logout();
        WKDebugToolUserInfoActivity signedOut = open();
        assertFalse(signedOut.userInfoTextView.getText().toString().contains("10086"));
    }

    @Test
    public void signedInItShowsTheStoredUserNameAndAuth() {
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        PrefsStore.getInstance().commitString("na_user_info_config", "{\"data\":{\"username\":\"reader\",\"auth\":\"2\"}}");
        String info = open().userInfoTextView.getText().toString();
        assertTrue(info, info.contains("UserName: reader" + System.getProperty("line.separator")));
        assertTrue(info, info.endsWith("Auth: 2"));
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
