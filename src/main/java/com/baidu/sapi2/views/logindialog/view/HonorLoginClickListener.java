/*
 * Handles taps on the Honor login button: when the view has a context and a confirm callback, it
 * hands the callback a HonorLoginRunnable that can start the login; otherwise the tap does
 * nothing.
 */
package com.baidu.sapi2.views.logindialog.view;

import android.view.View;

public class HonorLoginClickListener implements View.OnClickListener {

    public final HonorPhoneLoginView phoneLoginView;

    public HonorLoginClickListener(HonorPhoneLoginView phoneLoginView) {
        this.phoneLoginView = phoneLoginView;
    }

    @Override
    public void onClick(View v) {
        if (HonorPhoneLoginView.getViewContext(phoneLoginView) == null) {
            return;
        }

        if (HonorPhoneLoginView.getConfirmCallback(phoneLoginView) != null) {
            HonorPhoneLoginView.getConfirmCallback(phoneLoginView)
                    .onPostLogin(true, new HonorLoginRunnable(this));
        }
    }
}
