/*
 * Receives the outcome of a user-info lookup on behalf of a pending validation, writing a code
 * into the caller's result object and reporting it. An expired bduss yields 400021 and other
 * failures yield -202. On success an account is filled from the user info plus the bduss and
 * ptoken captured at construction, and is then passed to validate.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.callback.ValidateWithHaoKanCallback;
import com.baidu.sapi2.result.GetUserInfoResult;
import com.baidu.sapi2.result.ValidateWithHaoKanResult;
import com.baidu.sapi2.utils.PtokenStat;
import com.baidu.sapi2.utils.SapiUtils;

public class SapiAccountRepository$46 extends GetUserInfoCallback {

    public final SapiAccountRepository accountRepository;
    public final ValidateWithHaoKanResult result;
    public final ValidateWithHaoKanCallback callback;
    public final String bduss;
    public final String pToken;

    public SapiAccountRepository$46(SapiAccountRepository repository, ValidateWithHaoKanResult result, ValidateWithHaoKanCallback callback, String bduss, String pToken) {
        this.accountRepository = repository;
        this.result = result;
        this.callback = callback;
        this.bduss = bduss;
        this.pToken = pToken;
    }

    @Override
    public void onBdussExpired(GetUserInfoResult userInfoResult) {
        this.result.setResultCode(400021);
        this.callback.onFailure(this.result);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(GetUserInfoResult userInfoResult) {
        this.result.setResultCode(-202);
        this.callback.onFailure(this.result);
    }

    @Override
    public void onSuccess(GetUserInfoResult userInfoResult) {
        // The existing session account is reused when present, so fields not set below, such as
        // stoken, keep their old values. A new account is created only when there is no session.
        SapiAccount sapiAccount = SapiAccountManager.getInstance().getSession();
        if (sapiAccount == null) {
            sapiAccount = new SapiAccount();
        }
        sapiAccount.uid = userInfoResult.uid;
        sapiAccount.username = userInfoResult.username;
        sapiAccount.displayname = userInfoResult.displayname;
        sapiAccount.bduss = this.bduss;
        sapiAccount.ptoken = this.pToken;
        sapiAccount.app = SapiUtils.getAppName(accountRepository.configuration.context);
        // validate's boolean outcome chooses the code: 0 when it returns true, -802 when it
        // returns false.
        boolean valid = SapiAccountManager.getInstance().validate(sapiAccount, true, true, true);
        if (valid) {
            this.result.setResultCode(0);
            this.callback.onSuccess(this.result);

            PtokenStat ptokenStat = new PtokenStat();
            ptokenStat.onEvent("web2native");
        } else {
            this.result.setResultCode(-802);
            // A failed validation is still reported through onSuccess, so callers must check the
            // code for -802.
            this.callback.onSuccess(this.result);
        }
    }
}
