/*
 * Handles the pin dialog's cancel button: records step 0 with trackStep, then dismisses the owning
 * dialog.
 */
package com.baidu.chengpian.wkappwidgetbusiness.widget;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    private final PinAppWidgetGuideView owner;

    public CancelClickListener(PinAppWidgetGuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.trackStep(0);
        owner.dismiss();
    }
}
