/*
 * Handles the dialog's other-login choice by calling onAccountClick, which starts login with
 * entrance 19 when logged out and opens the account dialog otherwise.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import com.baidu.chengpian.usercenter.main.view.widget.ShareModelsLoginDialog;

public class ShareModelsLoginListener implements ShareModelsLoginDialog.OtherLoginListener {
    public final NewAdministrateFragment owner;

    public ShareModelsLoginListener(NewAdministrateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOtherLoginClick() {
        NewAdministrateFragment.callAccountClick(owner);
    }
}
