/*
 * Forwards a click on the top bar's back button to the hosting activity's back handling, but only
 * when the bar's context is a BaseFragmentActivity.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

public class BackClickListener implements View.OnClickListener {
    private final PicBookCreationTopBarView topBarView;

    public BackClickListener(PicBookCreationTopBarView topBarView) {
        this.topBarView = topBarView;
    }

    @Override
    public void onClick(View v) {
        // Any other context type makes the click a no-op; the cast below runs only after this
        // instanceof check has passed.
        if (topBarView.getContext() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) topBarView.getContext()).onBackPressed();
        }
    }
}
