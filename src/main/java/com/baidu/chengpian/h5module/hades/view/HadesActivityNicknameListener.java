/*
 * Bridges the nickname dialog's confirm event to HadesBaseActivity.invokeSendNicknameCallback,
 * passing the activity, callback name and parameter captured at construction, plus the entered
 * nickname.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5module.view.widget.CpNicknameInputDialog;

public final class HadesActivityNicknameListener implements CpNicknameInputDialog.OnNicknameConfirmListener {
    public final String callbackName;
    public final String callbackParam;
    public final HadesBaseActivity activity;

    /**
     * Name and parameter are fixed here and reused for every confirmation this listener receives.
     */
    public HadesActivityNicknameListener(HadesBaseActivity activity, String callbackName, String callbackParam) {
        super();
        this.activity = activity;
        this.callbackName = callbackName;
        this.callbackParam = callbackParam;
    }

    @Override
    public final void onConfirm(String nickname) {
        HadesBaseActivity.invokeSendNicknameCallback(activity, callbackName, callbackParam, nickname);
    }
}
