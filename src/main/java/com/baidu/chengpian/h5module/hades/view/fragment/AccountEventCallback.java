package com.baidu.chengpian.h5module.hades.view.fragment;

import stats2.ResultCallback;

/**
 * Once the user info has been refreshed after a login change, hands the event payload on to
 * the fragment ("true" opens the share dialog).
 */
public final class AccountEventCallback extends ResultCallback {

    public final AigcCreationFragment fragment;
    public final String params;

    public AccountEventCallback(AigcCreationFragment fragment, String params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onSuccess(int code, Object data) {
        AigcCreationFragment.onSwitchLoginStateOf(fragment, params);
    }
}
