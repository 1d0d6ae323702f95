/*
 * Turns the response of the authorization login request into a LoginWithUCAuthResult. A zero
 * result code builds an account from it; otherwise the parsed result goes straight to onFailure.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.LoginWithUCAuthCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.LoginWithUCAuthResult;

/**
 * UC授权登录，成功后校验并保存账号
 */
public class SapiAccountRepository$44 extends HttpHandlerWrap {

    public final SapiAccountRepository accountRepository;
    public final LoginWithUCAuthCallback callback;

    public SapiAccountRepository$44(SapiAccountRepository repository, Looper looper, LoginWithUCAuthCallback callback) {
        super(looper);
        this.accountRepository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        // Transport errors are mapped into the same result type, so callers handle one shape on
        // both paths.
        LoginWithUCAuthResult result = new LoginWithUCAuthResult();
        result.setResultCode(errorCode);
        result.setResultMsg(responseBody);
        this.callback.onFailure(result);
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        LoginWithUCAuthResult result = LoginWithUCAuthResult.parseFromJSONObject(responseBody);
        if (result.getResultCode() != 0) {
            this.callback.onFailure(result);
        } else {
            // Only uid, display name and the bduss, ptoken and stoken values are copied; other
            // account fields keep their defaults.
            SapiAccount sapiAccount = new SapiAccount();
            sapiAccount.uid = result.uid;
            sapiAccount.displayname = result.displayname;
            sapiAccount.bduss = result.bduss;
            sapiAccount.ptoken = result.ptoken;
            sapiAccount.stoken = result.stoken;

            // validate runs before onSuccess, so by the time the callback fires the account has
            // already been passed to the manager.
            SapiAccountManager.getInstance().validate(sapiAccount, false, false);
            this.callback.onSuccess(result);
        }
    }
}
