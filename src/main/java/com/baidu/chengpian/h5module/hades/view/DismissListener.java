/*
 * Whenever the dialog it is attached to is dismissed, sets the fragment's VIP notify shown flag
 * back to false.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {

    public final HadesBaseFragment fragment;

    public DismissListener(HadesBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        HadesBaseFragment.setVipNotifyShown(this.fragment, false);
    }
}
