/*
 * Connects the embedded AIGC creation fragment back to its hosting chat dialog activity:
 * loading-cover requests are forwarded to the activity, and a click action closes it with a
 * result.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.content.Intent;

import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;

public class AigcCreationListener implements AigcCreationFragment.IAigcCreationListener {
    private final WkDocEditQAChatDialogActivity activity;

    public AigcCreationListener(WkDocEditQAChatDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoadingCover(int visibility, String message) {
        activity.setFullScreenLoadingCover(visibility, message);
    }

    @Override
    public void onClickAction(Intent data) {
        // The "data" extra is moved into the static field and removed from the Intent, so it
        // reaches the caller through sMmBitmapData, not through the returned Intent.
        WkDocEditQAChatDialogActivity.sMmBitmapData = data.getStringExtra("data");
        data.removeExtra("data");
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
