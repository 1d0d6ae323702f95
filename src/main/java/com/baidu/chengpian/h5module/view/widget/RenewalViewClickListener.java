/*
 * Fires the callback stored on a RenewalView with arguments 0 and 0, then clears it, so later
 * clicks do nothing until a new callback is set; the clear runs even when no callback was stored.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.view.View;

public class RenewalViewClickListener implements View.OnClickListener {
    public final RenewalView renewalView;

    public RenewalViewClickListener(RenewalView renewalView) {
        this.renewalView = renewalView;
    }

    @Override
    public void onClick(View v) {
        if (RenewalView.getCallback(renewalView) != null) {
            RenewalView.getCallback(renewalView).onSuccess(0, 0);
        }
        RenewalView.setCallback(renewalView, null);
    }
}
