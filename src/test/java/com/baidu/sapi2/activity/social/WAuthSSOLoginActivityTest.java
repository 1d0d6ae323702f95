package com.baidu.sapi2.activity.social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The identity-card sign-in page: with sign-in not set up it cannot ask for a code and closes. */
@RunWith(RobolectricTestRunner.class)
public class WAuthSSOLoginActivityTest {
    @Test
    public void withoutASignInConfigurationThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WAuthSSOLoginActivity.class);
        WAuthSSOLoginActivity activity = Robolectric.buildActivity(WAuthSSOLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
