package com.baidu.sapi2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.baidu.passport.sapi2.R;
import com.baidu.sapi2.dto.SapiNALoginDTO;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewNALoginResult;
import com.baidu.sapi2.views.newlogin.interf.NALoginCallback;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginAccountAndPassWordTypeView;
import com.baidu.sapi2.views.newlogin.logintype.NewLoginSmSLoginTypeBaseView;
import com.baidu.sapi2.views.newlogin.widget.NewLoginAgreementView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The full-screen sign-in page, opened through the sign-in router the way a sign-in request opens it. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    private final NewNALoginResult[] failure = new NewNALoginResult[1];

    @After
    public void releaseRouter() {
        NALoginRouter.getInstance().release();
    }

    private NewLoginActivity open(int defaultLoginType, NewNaLoginType... types) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SapiNALoginDTO dto = new SapiNALoginDTO();
        dto.isHalfLogin = false;
        dto.supportLoginTypes = new ArrayList<>(Arrays.asList(types));
        dto.defaultLoginType = defaultLoginType;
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
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(-1, intent.getIntExtra(BaseNewLoginActivity.EXTRA_PARAM_ASSIGN_NEXT_LOGIN_PAGE_TYPE, 0));
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View buttonWithText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void showsTheSmsSignInWithItsButtonOffUntilAFullNumberIsTyped() {
        NewLoginActivity activity = open(1);
        assertFalse(activity.isFinishing());
        assertTrue(NALoginRouter.getInstance().getCacheActivityArray().contains(activity));
        assertEquals(1, activity.getCurLoginPageType());
        NewLoginSmSLoginTypeBaseView sms = (NewLoginSmSLoginTypeBaseView) activity.cardLayout.loginTypeView;
        assertEquals("验证码登录", sms.loginButton.textView.getText().toString());
        assertFalse(sms.loginButton.enabled);
        sms.phoneInput.setText("1381234567");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sms.loginButton.enabled);
        assertFalse(sms.loginButton.hasOnClickListeners());
        sms.phoneInput.setText("13812345678");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sms.loginButton.enabled);
        assertTrue(sms.loginButton.hasOnClickListeners());
        // The number typed fits in the field, beside the area code.
        assertEquals("+86", sms.phoneInput.areaNumberView.getText().toString());
        EditText field = sms.phoneInput.findViewById(R.id.sapi_sdk_new_login_et_phone);
        field.measure(View.MeasureSpec.makeMeasureSpec(field.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(field.getHeight(), View.MeasureSpec.EXACTLY));
        assertTrue(field.getWidth() + " px", field.isShown() && field.getWidth()
                >= field.getPaint().measureText(field.getText().toString()) + field.getTotalPaddingLeft() + field.getTotalPaddingRight());
    }

    @Test
    public void offlineTheHistoryOneKeyAndShareChecksFallBackToTheConfiguredPasswordPage() {
        NewLoginActivity activity = open(2, NewNaLoginType.HISTORY, NewNaLoginType.ONEKEY, NewNaLoginType.SHARE);
        assertFalse(activity.isFinishing());
        assertEquals(2, activity.getCurLoginPageType());
        assertTrue(activity.cardLayout.loginTypeView instanceof NewLoginAccountAndPassWordTypeView);
        List<NewNaLoginType> types = NALoginRouter.getInstance().getSapiNALoginDTO().supportLoginTypes;
        assertEquals(NewNaLoginType.SMS, types.get(0));
        assertEquals(NewNaLoginType.ACCOUNT_PASSWORD, types.get(1));
    }

    @Test
    public void signingInBeforeAgreeingAsksForTheAgreementFirst() {
        NewLoginActivity activity = open(1);
        NewLoginSmSLoginTypeBaseView sms = (NewLoginSmSLoginTypeBaseView) activity.cardLayout.loginTypeView;
        sms.phoneInput.setText("13812345678");
        shadowOf(Looper.getMainLooper()).idle();
        sms.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());

        buttonWithText(agreement, "不同意").performClick();
        assertFalse(agreement.isShowing());
        assertFalse(NewLoginAgreementView.checked);

        sms.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        buttonWithText(again, "同意并继续").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertTrue(NewLoginAgreementView.checked);
        assertFalse(activity.isFinishing());
        assertNull(failure[0]);
    }

    @Test
    public void closingReportsThatTheUserClosedThePage() {
        NewLoginActivity activity = open(1);
        activity.backLayout.findViewById(R.id.sapi_sdk_new_login_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNotNull(failure[0]);
        assertEquals(NewNALoginResult.RESULT_CODE_CLOSE_PAGE, failure[0].getResultCode());
        assertNull(NALoginRouter.getInstance().getSapiNALoginDTO());
        assertTrue(NALoginRouter.getInstance().getCacheActivityArray().isEmpty());
    }
}
