package com.baidu.chengpian.aigc.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import service.passport.utils.LoginSdkHelper;

/** When the floating ball listens for logins. */
@RunWith(RobolectricTestRunner.class)
public class WKAigcFloatingViewTest {

    @Test
    public void aBallThatIsNeverAttachedLeavesNoLoginListenerBehind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WKAigcFloatingView view = new WKAigcFloatingView(activity);
        assertFalse(LoginSdkHelper.loginListeners.containsValue(view));

        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        assertTrue(LoginSdkHelper.loginListeners.containsValue(view));

        ((ViewGroup) view.getParent()).removeView(view);
        assertFalse(LoginSdkHelper.loginListeners.containsValue(view));
    }
}
