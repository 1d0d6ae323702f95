package com.baidu.sapi2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewNALoginResult;
import com.baidu.sapi2.views.newlogin.interf.NALoginCallback;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginSmSLoginTypeHalfView;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The half-screen sign-in card, opened through the sign-in router for a half-screen sign-in request. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginHalfActivityTest {
    private final NewNALoginResult[] failure = new NewNALoginResult[1];

    @After
    public void releaseRouter() {
        NALoginRouter.getInstance().release();
    }

    private NewLoginHalfActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SapiNALoginDTO dto = new SapiNALoginDTO();
        dto.isHalfLogin = true;
        dto.supportLoginTypes = new ArrayList<>();
        dto.defaultLoginType = 1;
        NALoginRouter.getInstance().startNewNALogin(caller, new NALoginCallback() {
            @Override
            public void onLoginSuc(NewNALoginResult result) {
                throw new AssertionError("nobody signs in offline");
            }

            @Override
            public void onLoginFailure(NewNALoginResult result) {
                failure[0] = result;
            }
        }, dto);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(NewLoginHalfActivity.class.getName(), intent.getComponent().getClassName());
        NewLoginHalfActivity activity = Robolectric.buildActivity(NewLoginHalfActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(NewLoginHalfActivity activity) {
        return ((TextView) activity.backLayout.findViewById(R.id.sapi_sdk_new_login_center_text)).getText().toString();
    }

    @Test
    public void showsTheHalfSmsCardUnderItsTitle() {
        NewLoginHalfActivity activity = open();
        assertFalse(activity.isFinishing());
        assertTrue(activity.isHalf());
        assertTrue(NALoginRouter.getInstance().getCacheActivityArray().contains(activity));
        assertEquals(1, activity.getCurLoginPageType());
        assertTrue(activity.cardLayout.loginTypeView instanceof NewLoginSmSLoginTypeHalfView);
        assertEquals("登录百度账号体验完整功能", title(activity));
        assertEquals(View.GONE, activity.backLayout.findViewById(R.id.sapi_sdk_new_login_back).getVisibility());
        assertEquals(View.VISIBLE, activity.backLayout.findViewById(R.id.sapi_sdk_new_login_close).getVisibility());
    }

    @Test
    public void tappingOutsideTheCardClosesItAsTheUsersChoice() {
        NewLoginHalfActivity activity = open();
        activity.topBgView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNotNull(failure[0]);
        assertEquals(NewNALoginResult.RESULT_CODE_CLOSE_PAGE, failure[0].getResultCode());
        assertNull(NALoginRouter.getInstance().getSapiNALoginDTO());
    }

    @Test
    public void backFirstLeavesTheCodeEntryThenClosesTheCard() {
        NewLoginHalfActivity activity = open();
        View codeEntry = new View(activity);
        activity.cardLayout.showHalfReplaceContent(codeEntry);
        assertEquals("请输入验证码", title(activity));
        assertEquals(View.VISIBLE, activity.backLayout.findViewById(R.id.sapi_sdk_new_login_back).getVisibility());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(activity.cardLayout.isReplaceShowingInHalf());
        assertNull(codeEntry.getParent());
        assertEquals("登录百度账号体验完整功能", title(activity));
        assertNull(failure[0]);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(NewNALoginResult.RESULT_CODE_CLOSE_PAGE, failure[0].getResultCode());
    }
}
