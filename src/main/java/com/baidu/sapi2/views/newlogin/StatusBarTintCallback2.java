/*
 * Validation-side callback that tints the status bar for the new login screen. It does this only
 * when the given Context is an Activity; otherwise it logs an error under the SAPI tag.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;
import android.content.Context;

import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.views.ViewUtility;
import com.baidu.validation.callback.ViewUtilityCallback;

public class StatusBarTintCallback2 extends ViewUtilityCallback {
    @Override
    public void newLoginStatusBarTint(Context context) {
        if (context instanceof Activity) {
            ViewUtility.newLoginStatusBarTint((Activity) context);
        } else {
            Log.e("SAPI", "context is not Activity");
        }
    }
}
