package com.baidu.sapi2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.callback.GlobalCallback;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The silent authorisation page other apps call: nobody is signed in, so it answers cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OauthSilentActivityTest {
    private static int code(Activity activity) throws Exception {
        Intent result = shadowOf(activity).getResultIntent();
        return new JSONObject(result.getStringExtra(OauthSilentActivity.EXTRA_OAUTH_RESULT_JSON)).getInt("code");
    }

    @Test
    public void notAuthorisedAndBackCancels() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OauthSilentActivity.class)
                .putExtra(OauthSilentActivity.EXTRA_CALLING_APP_ID, "10001")
                .putExtra(OauthSilentActivity.EXTRA_REDIRECT_URL, "https://app.example/callback")
                .putExtra(OauthSilentActivity.EXTRA_SCOPE, "basic");
        ActivityController<OauthSilentActivity> controller = Robolectric.buildActivity(OauthSilentActivity.class, intent);
        shadowOf(controller.get()).setCallingPackage("com.example.caller");
        OauthSilentActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-in stand-in never authorises: the caller gets a cancelled result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        activity.onLeftBtnClick();
        assertTrue(activity.isFinishing());
        assertEquals(OauthSilentActivity.ERROR_USER_CANCEL, code(activity));
    }

    @Test
    public void withSignInNotSetUpThePageClosesWithItsError() throws Exception {
        SapiConfiguration configuration = SapiAccountManager.getInstance().getConfignation();
        GlobalCallback globalCallback = SapiAccountManager.getGlobalCallback();
        // Sign-in not set up, and nothing sets it up when asked.
        SapiAccountManager.getInstance().init(null);
        SapiAccountManager.setGlobalCallback(null);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OauthSilentActivity.class)
                    .putExtra(OauthSilentActivity.EXTRA_CALLING_APP_ID, "10001")
                    .putExtra(OauthSilentActivity.EXTRA_REDIRECT_URL, "https://app.example/callback")
                    .putExtra(OauthSilentActivity.EXTRA_SCOPE, "basic");
            OauthSilentActivity activity = Robolectric.buildActivity(OauthSilentActivity.class, intent).setup().get();

            // The invisible page must not stay open: the caller gets its result at once.
            assertTrue(activity.isFinishing());
            assertEquals(OauthSilentActivity.ERROR_SDK_NOT_INIT, code(activity));
        } finally {
            SapiAccountManager.getInstance().init(configuration);
            SapiAccountManager.setGlobalCallback(globalCallback);
        }
    }
}
