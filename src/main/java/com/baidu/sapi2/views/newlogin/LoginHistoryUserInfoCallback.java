/*
 * Callback for a user-info check on a history account that always ends by calling the loader the
 * same way. Success and failure both call loadDataSuc with false, 1, the shared page param and the
 * history account. Only a successful, non-null result first passes its masked mobile and uid to
 * NewLoginUtil.fillPageParam, along with the account's portrait and display name.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.common.NewLoginHistoryAccountModel;
import com.baidu.sapi2.newlogin.INewLoginLoad;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.CheckUserInfoResult;

public class LoginHistoryUserInfoCallback implements SapiCallback<CheckUserInfoResult> {

    public final NewLoginHistoryAccountModel historyAccount;

    public final NewLoginPageParam pageParam;

    public final INewLoginLoad loader;

    @Override
    public void onStart() {
    }

    public LoginHistoryUserInfoCallback(NewLoginHistoryAccountModel newLoginHistoryAccountModel, NewLoginPageParam newLoginPageParam, INewLoginLoad iNewLoginLoad) {
        this.historyAccount = newLoginHistoryAccountModel;
        this.pageParam = newLoginPageParam;
        this.loader = iNewLoginLoad;
    }

    @Override
    public void onFailure(CheckUserInfoResult checkUserInfoResult) {
        // A failed check still calls the loader, with the page param left as it was built.
        this.loader.loadDataSuc(false, 1, this.pageParam, this.historyAccount);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(CheckUserInfoResult checkUserInfoResult) {
        // Filling runs before the loader call below and is skipped for a null result, so the
        // loader still gets the page param and account.
        if (checkUserInfoResult != null) {
            NewLoginUtil.fillPageParam(checkUserInfoResult.maskedMobile, checkUserInfoResult.uid, this.historyAccount.portrait, this.historyAccount.displayname, this.pageParam);
        }
        this.loader.loadDataSuc(false, 1, this.pageParam, this.historyAccount);
    }
}
