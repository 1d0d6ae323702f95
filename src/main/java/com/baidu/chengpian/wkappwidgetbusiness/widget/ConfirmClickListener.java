/*
 * Handles the pin dialog's confirm button: records step 1, makes one account-manager call chosen
 * by two checks, then always dismisses the owner.
 */
package com.baidu.chengpian.wkappwidgetbusiness.widget;

import android.view.View;

import app.account.ServiceRegistry;

public class ConfirmClickListener implements View.OnClickListener {
    private final PinAppWidgetGuideView owner;

    public ConfirmClickListener(PinAppWidgetGuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.trackStep(1);
        // With isPackageReady true, showShare runs only when isReady is false; otherwise
        // cancelAlarm runs.
        if (ServiceRegistry.getInstance().getAccountManager().isPackageReady(owner.context)) {
            if (!ServiceRegistry.getInstance().getAccountManager().isReady()) {
                ServiceRegistry.getInstance().getAccountManager().showShare(owner.context, owner.from);
            }
        } else {
            ServiceRegistry.getInstance().getAccountManager().cancelAlarm(owner.context, owner.from);
        }
        owner.dismiss();
    }
}
