package com.baidu.sapi2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.baidu.passport.sapi2.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The "send an SMS yourself" page of the sign-in flow, opened for a result by the sign-in page. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginUpSmsCheckActivityTest {
    private NewLoginUpSmsCheckActivity open() {
        return openPage().get();
    }

    private ActivityController<NewLoginUpSmsCheckActivity> openPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewLoginUpSmsCheckActivity.startActivityForResult(caller, "86", "13812345678", "channel-7", "1069000", "A1B2", false);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(NewLoginUpSmsCheckActivity.REQUEST_CODE_UP_SMS, started.requestCode);
        ActivityController<NewLoginUpSmsCheckActivity> page =
                Robolectric.buildActivity(NewLoginUpSmsCheckActivity.class, started.intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void showsWhereToSendWhatAndWaitsBeforeConfirming() {
        NewLoginUpSmsCheckActivity activity = open();
        assertEquals("1069000", ((TextView) activity.findViewById(R.id.sapi_new_login_up_sms_channel_code)).getText().toString());
        assertEquals("A1B2", ((TextView) activity.findViewById(R.id.sapi_new_login_up_sms_captcha)).getText().toString());
        View confirm = activity.findViewById(R.id.sapi_new_login_send_sms_suc);
        assertFalse(confirm.isEnabled());
        assertEquals(0.4f, confirm.getAlpha(), 0.001f);
        // No feedback address was given, so there is no help entry.
        assertEquals(View.GONE, activity.findViewById(R.id.sapi_new_login_up_sms_help_feedback).getVisibility());
    }

    @Test
    public void copyingTheNumberPutsItOnTheClipboard() {
        NewLoginUpSmsCheckActivity activity = open();
        activity.findViewById(R.id.sapi_new_login_up_sms_copy_number).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1069000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.sapi_new_login_up_sms_copy_content).performClick();
        assertEquals("A1B2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void choosingACodeInsteadReturnsThatChoiceWithTheChannel() {
        NewLoginUpSmsCheckActivity activity = open();
        activity.findViewById(R.id.sapi_new_login_up_sms_use_verify_code).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(NewLoginUpSmsCheckActivity.ACTION_RETRY_SEND_SMS,
                result.getStringExtra(NewLoginUpSmsCheckActivity.ACTIVITY_RESULT_KEY_ACTION));
        assertEquals("channel-7", result.getStringExtra(NewLoginUpSmsCheckActivity.KEY_CHANNEL_ID));
    }

    @Test
    public void backLeavesWithoutAResult() {
        NewLoginUpSmsCheckActivity activity = open();
        activity.findViewById(R.id.sapi_new_login_up_sms_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCheckThatFindsNoSmsWithinNineSecondsOffersTheFailureChoices() throws Exception {
        ActivityController<NewLoginUpSmsCheckActivity> page = openPage();
        NewLoginUpSmsCheckActivity activity = page.get();
        View confirm = activity.findViewById(R.id.sapi_new_login_send_sms_suc);
        activity.findViewById(R.id.sapi_new_login_up_sms_copy_number).performClick();
        // The page measures the time away by the wall clock.
        Thread.sleep(NewLoginUpSmsCheckActivity.RETURN_CHECK_DELAY_MS);
        page.pause().resume();
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8_500));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(loading.isShowing());
        Dialog failure = ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        assertFalse(activity.isFinishing());

        // Sending again from the dialog closes it and asks for a new send before the next check.
        failure.findViewById(R.id.sapi_up_sms_fail_resend).performClick();
        assertFalse(failure.isShowing());
        assertFalse(confirm.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sapi_new_login_send_sms).getVisibility());
    }
}
