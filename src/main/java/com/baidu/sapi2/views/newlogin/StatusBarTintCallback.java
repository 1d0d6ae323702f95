/*
 * Validation library callback that applies the new-login status bar tint, delegating the work to
 * ViewUtility.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;
import android.content.Context;

import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.views.ViewUtility;
import com.baidu.validation.callback.ViewUtilityCallback;

public class StatusBarTintCallback extends ViewUtilityCallback {

    @Override
    public void newLoginStatusBarTint(Context context) {
        // ViewUtility needs an Activity. Any other context, such as an application context, is
        // skipped and logged as an error under the SAPI tag.
        if (context instanceof Activity) {
            ViewUtility.newLoginStatusBarTint((Activity) context);
        } else {
            Log.e("SAPI", "context is not Activity");
        }
    }
}
