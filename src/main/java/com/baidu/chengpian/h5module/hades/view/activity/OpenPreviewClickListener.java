/*
 * Handles taps on the preview page's top-bar counter: a quick double tap is ignored, and any other
 * tap opens the task center from the given preview activity with a fixed source tag.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

import app.account.ServiceRegistry;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

public class OpenPreviewClickListener implements View.OnClickListener {

    private final PPTPreviewV2Activity activity;

    public OpenPreviewClickListener(PPTPreviewV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        ServiceRegistry.getInstance().getActionHandler().openTaskCenter(activity, "PPTPreview2");
    }
}
