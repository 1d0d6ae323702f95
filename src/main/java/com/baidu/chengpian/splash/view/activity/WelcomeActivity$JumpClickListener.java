/*
 * Click handler for the guide page's go-to-main button. It calls completeGuide, which clears the
 * guide flag and opens the main screen.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

public class WelcomeActivity$JumpClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeActivity$JumpClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.completeGuide();
    }
}
