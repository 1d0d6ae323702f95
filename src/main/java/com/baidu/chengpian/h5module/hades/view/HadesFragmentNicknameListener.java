/*
 * Bridges the nickname dialog's confirm event to HadesBaseFragment.callSendNicknameCallback,
 * passing the fragment, callback name and parameter captured at construction, plus the entered
 * nickname.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5module.view.widget.CpNicknameInputDialog;

public final class HadesFragmentNicknameListener implements CpNicknameInputDialog.OnNicknameConfirmListener {
    public final String callbackName;
    public final String callbackParam;
    public final HadesBaseFragment fragment;

    /**
     * Name and parameter are fixed here and reused for every confirmation this listener receives.
     */
    public HadesFragmentNicknameListener(HadesBaseFragment fragment, String callbackName, String callbackParam) {
        super();
        this.fragment = fragment;
        this.callbackName = callbackName;
        this.callbackParam = callbackParam;
    }

    @Override
    public final void onConfirm(String nickname) {
        HadesBaseFragment.callSendNicknameCallback(fragment, callbackName, callbackParam, nickname);
    }
}
