/*
 * Dismiss listener set once on the share-models dialog; its onDismiss does nothing, so closing the
 * dialog leaves fragment state unchanged.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import android.content.DialogInterface;

public class ShareModelsDismissListener implements DialogInterface.OnDismissListener {
    public final NewAdministrateFragment owner;

    public ShareModelsDismissListener(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
