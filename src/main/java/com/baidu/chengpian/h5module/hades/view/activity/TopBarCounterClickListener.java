/*
 * Opens the counter page, tagged "PPTPreview", when the counter in PPTPreviewActivity's top bar is
 * tapped.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import app.account.ServiceRegistry;

public class TopBarCounterClickListener implements View.OnClickListener {
    public final PPTPreviewActivity activity;

    public TopBarCounterClickListener(PPTPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickUtils.isQuickDoubleTap flags is ignored, so the page is not opened a
        // second time.
        if (ClickUtils.isQuickDoubleTap()) {
            return;
        }
        ServiceRegistry.getInstance().getActionHandler().openCounterPage(activity, "PPTPreview");
    }
}
