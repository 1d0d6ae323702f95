package com.baidu.chengpian.bdreader.ui.widget;

import static org.junit.Assert.assertEquals;

import account.AccountManager;
import account.DefaultAccountServices;
import android.app.Activity;
import android.view.View;
import app.util5.PrefsStore;
import book.BookManager;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader footer's "continue reading" button, styled for members. */
@RunWith(RobolectricTestRunner.class)
public class ReaderFooterContinueReadViewTest {

    private final AccountManager.Services host = AccountManager.getInstance().getServices();

    @After
    public void signOut() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitBoolean("is_vip", false);
        SapiAccountManager.getInstance().logout();
        AccountManager.getInstance().setServices(host);
    }

    @Test
    public void aMemberWithNoOpenBookGetsTheMemberStyle() {
        AccountManager.getInstance().setServices(new DefaultAccountServices());
        SapiAccount account = new SapiAccount();
        account.uid = "30001";
        account.bduss = "bduss-30001";
        SapiAccountManager.getInstance().validate(account);
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsStore.getInstance(reader).commitBoolean("is_vip", true);
        BookManager.getInstance().setCurrentBook(null);

        ReaderFooterContinueReadView view = new ReaderFooterContinueReadView(reader);
        assertEquals(View.VISIBLE, view.rightIcon.getVisibility());
        assertEquals(View.GONE, view.leftIcon.getVisibility());
    }
}
