/*
 * Completes the login request made with a code, reporting its outcome as onFinish(code, message)
 * on a callback that may be null. On success the account is built from the result and validated,
 * and a global login-status change is broadcast before onFinish reports 0.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.LoginWithEacCodeCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.LoginWithEacCodeResult;

public class SapiAccountRepository$45 extends HttpHandlerWrap {

    public final SapiAccountRepository accountRepository;
    public final LoginWithEacCodeCallback callback;

    public SapiAccountRepository$45(SapiAccountRepository repository, Looper looper, LoginWithEacCodeCallback callback) {
        super(looper);
        this.accountRepository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable error, int errorCode, String responseBody) {
        // Each report is guarded against a null callback; the account work in onSuccess still runs
        // without one.
        if (callback != null) {
            callback.onFinish(errorCode, responseBody);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        LoginWithEacCodeResult result = LoginWithEacCodeResult.parseFromJSONObject(responseBody);

        // Either 110000 or 0 counts as success. Any other code, for example 400021, is passed back
        // with the result's message.
        if (result.code != 110000 && result.code != 0) {
            if (callback != null) {
                callback.onFinish(result.code, result.message);
            }
            return;
        }

        SapiAccount sapiAccount = new SapiAccount();
        sapiAccount.uid = result.uid;
        sapiAccount.displayname = result.displayname;
        sapiAccount.username = result.username;
        // No portrait comes from this response, so an empty string is stored in its place.
        sapiAccount.portrait = "";
        sapiAccount.ptoken = result.ptoken;
        sapiAccount.stoken = result.stoken;
        sapiAccount.bduss = result.bduss;
        // incompleteUser is converted to its string form before being passed to addIsGuestAccount.
        sapiAccount.addIsGuestAccount(String.valueOf(result.incompleteUser));

        SapiAccountManager.getInstance().validate(sapiAccount, false, false);

        SapiAccountManager.getGlobalCallback().onLoginStatusChange();
        if (callback != null) {
            callback.onFinish(0, "\u6210\u529f");
        }
    }
}
