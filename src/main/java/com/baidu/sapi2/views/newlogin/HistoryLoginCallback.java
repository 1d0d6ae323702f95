/*
 * Handles the outcome of a login with a previously used account. Both outcomes are reported to
 * click statistics under the HISTORY login type, shown in a toast and written to the debug log. On
 * success the account is validated with the account manager, and a result with code 0 and type
 * HISTORY is passed to the login router. The account's uid and bduss are then recorded in the
 * logged-in history.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.inner.LoginHistoryCallback;
import com.baidu.sapi2.newlogin.NewLoginLoggedInHistoryDataManager;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;

public class HistoryLoginCallback extends LoginHistoryCallback {

    public final boolean isFullScreen;

    public final int pageType;

    public HistoryLoginCallback(boolean isFullScreen, int pageType) {
        this.isFullScreen = isFullScreen;
        this.pageType = pageType;
    }

    @Override
    public void onLoginFailure() {

        // The result code "-1" marks failure in the statistics report, and onLoginSuccess reports
        // "0" for the same page and type.
        LoginClickStat.reportResult(isFullScreen, NewLoginUtil.getPageName(pageType),
                NewNaLoginType.HISTORY.getValue(), "-1", "历史登录失败");

        ToastUtil.show("历史登录失败");

        NewLoginUtil.logDebug("history result onLoginFailure");
    }

    @Override
    public void onLoginSuccess(SapiAccount sapiAccount) {
        LoginClickStat.reportResult(isFullScreen, NewLoginUtil.getPageName(pageType),
                NewNaLoginType.HISTORY.getValue(), "0", "历史成功");

        SapiAccountManager.getInstance().validate(sapiAccount);

        final NewNALoginResult loginResult = new NewNALoginResult();
        loginResult.setResultCode(0);
        loginResult.setResultMsg("成功");
        loginResult.mLoginType = NewNaLoginType.HISTORY;
        NALoginRouter.getInstance().handleSuccessResult(loginResult);

        // The validate and router calls above run even when the account is null. Only the history
        // record is guarded, because it dereferences uid and bduss.
        if (sapiAccount != null) {
            NewLoginLoggedInHistoryDataManager.addLoggedInAccount(sapiAccount.uid,
                    sapiAccount.bduss, NewNaLoginType.HISTORY.getValue());
        }
        ToastUtil.show("登录成功");

        NewLoginUtil.logDebug("history result onLoginSuccess ");
    }
}
