/*
 * Receives the asynchronous result of the user info lookup started by showSelectDialogByUid.
 * Success and failure are handled the same way: the loading toast is hidden and the result,
 * whatever it holds, goes to handleUserInfoResult, so the chooser dialog always opens. onStart and
 * onFinish do nothing, and the view stays referenced until the callback returns.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.CheckUserInfoResult;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

public class UserInfoCheckCallback implements SapiCallback<CheckUserInfoResult> {

    public final NewLoginBaseTypeView baseView;
    public final String loginType;

    public UserInfoCheckCallback(NewLoginBaseTypeView baseView, String fromLoginType) {

        this.baseView = baseView;
        this.loginType = fromLoginType;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(CheckUserInfoResult result) {
        NewLoginUtil.hideToast();
        NewLoginBaseTypeView.handleUserInfoResult(baseView, result, loginType);
    }

    @Override
    public void onSuccess(CheckUserInfoResult result) {
        NewLoginUtil.hideToast();
        NewLoginBaseTypeView.handleUserInfoResult(baseView, result, loginType);
    }

    @Override
    public void onFinish() {

    }

}
