package app.commondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.activity.NewLoginActivity;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account links: deleting the account (1003) and logging out (1004). */
@RunWith(RobolectricTestRunner.class)
public class AccountRoutesTest {
    @After
    public void signOut() {
        SapiAccountManager.getInstance().logout();
        NALoginRouter.getInstance().release();
    }

    private static boolean route(Activity activity, String url) {
        return UrlRouter.getInstance().doRouter(activity, UrlRouter.getInstance().parseRoute(url));
    }

    @Test
    public void deletingTheAccountSignedOutOpensTheSignInPageFirst() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(route(page, "bdchengpian://chengpian/operation?type=1003"));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLogoutLinkAsksFirstAndThenSignsOut() {
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(route(page, "bdchengpian://chengpian/operation?type=1004"));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出登录", ((TextView) dialog.findViewById(com.baidu.chengpian.uniformcomponent.R.id.dialog_title)).getText().toString());
        assertTrue(SapiAccountManager.getInstance().isLogin());

        dialog.findViewById(com.baidu.chengpian.uniformcomponent.R.id.layout_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(SapiAccountManager.getInstance().getSession());
    }
}
