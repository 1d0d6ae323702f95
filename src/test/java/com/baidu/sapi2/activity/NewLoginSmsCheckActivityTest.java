package com.baidu.sapi2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.passport.sapi2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SMS code page of the sign-in flow: it shows where the code went, with the number masked. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginSmsCheckActivityTest {
    private NewLoginSmsCheckActivity open(String phone) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewLoginSmsCheckActivity.startActivity(caller, "86", phone, "encrypted-uid", 6);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        NewLoginSmsCheckActivity activity =
                Robolectric.buildActivity(NewLoginSmsCheckActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheMaskedNumberTheCodeWasSentTo() {
        NewLoginSmsCheckActivity activity = open("13812345678");
        assertEquals(activity.contentLayout, activity.smsLayout.getParent());
        String tip = activity.smsLayout.tipView.getText().toString();
        assertEquals("验证码已发送至您的手机 138*****78", tip);
        assertFalse(tip.contains("13812345678"));
    }

    @Test
    public void aShortNumberIsShownAsItIs() {
        NewLoginSmsCheckActivity activity = open("12345");
        assertEquals("验证码已发送至您的手机 12345", activity.smsLayout.tipView.getText().toString());
    }

    @Test
    public void closeLeavesThePage() {
        NewLoginSmsCheckActivity activity = open("13812345678");
        activity.findViewById(R.id.sapi_sdk_new_login_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
