// Stands in for a callback of the maker's captcha SDK (validation), which no registry serves.
package com.baidu.validation.callback;

import android.content.Context;

public abstract class ViewUtilityCallback {
    public void newLoginStatusBarTint(Context context) {
    }
}
