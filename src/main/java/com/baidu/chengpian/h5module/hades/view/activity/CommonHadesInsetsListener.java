/*
 * Window-insets listener that hands each dispatch, with the view and insets it receives, to
 * CommonHadesH5Activity.handleWindowInsets for the captured activity and returns that method's
 * result to the framework unchanged.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;
import android.view.WindowInsets;

public final class CommonHadesInsetsListener implements View.OnApplyWindowInsetsListener {

    private final CommonHadesH5Activity activity;

    public CommonHadesInsetsListener(CommonHadesH5Activity commonHadesH5Activity) {
        activity = commonHadesH5Activity;
    }
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return CommonHadesH5Activity.handleWindowInsets(activity, v, insets);
    }
}
