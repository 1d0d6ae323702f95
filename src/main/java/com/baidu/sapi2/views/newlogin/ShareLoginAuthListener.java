/*
 * Receives the outcome of a share login done through web auth. Both outcomes are first reported to
 * LoginClickStat with the SHARE type, the page name for pageType, and the result code and message.
 * Failure logs the result and shows a toast. Success wraps the code and message in a
 * NewNALoginResult tagged SHARE and hands it to NALoginRouter. It then records the current account
 * in the logged-in history.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiContext;
import com.baidu.sapi2.newlogin.NewLoginLoggedInHistoryDataManager;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;

public class ShareLoginAuthListener extends WebAuthListener {
    public final boolean loginFromHistory;
    public final int pageType;

    public ShareLoginAuthListener(boolean loginFromHistory, int pageType) {
        this.loginFromHistory = loginFromHistory;
        this.pageType = pageType;
    }

    @Override
    public void onFailure(WebAuthResult webAuthResult) {
        // The int result code is turned into a string by appending an empty string, so a code of
        // -1 is sent as "-1".
        LoginClickStat.reportLoginResult(loginFromHistory, NewLoginUtil.getPageName(pageType), NewNaLoginType.SHARE.getValue(), webAuthResult.getResultCode() + "", webAuthResult.getResultMsg());
        NewLoginUtil.logDebug("NewLoginUtil#doLoginByHistoryModel: share login failed,  result:" + webAuthResult.getResultMsg() + ",resultCode:" + webAuthResult.getResultCode());
        ToastUtil.show("互通登录失败" + NewLoginUtil.formatColonSuffix(webAuthResult.getResultCode() + "", webAuthResult.getResultMsg()));
    }

    @Override
    public void onSuccess(WebAuthResult result) {

        LoginClickStat.reportLoginResult(loginFromHistory, NewLoginUtil.getPageName(pageType), NewNaLoginType.SHARE.getValue(), result.getResultCode() + "", result.getResultMsg());

        // 组装登录结果数据
        NewNALoginResult loginResult = new NewNALoginResult();
        loginResult.setResultCode(result.getResultCode());
        loginResult.setResultMsg(result.getResultMsg());
        // 获取NA登录方式
        NewNaLoginType loginType = NewNaLoginType.SHARE;
        loginResult.mLoginType = loginType;
        // 登录成功结果回传
        NALoginRouter.getInstance().handleSuccessResult(loginResult);
        // The current account is read after the router has handled the result; if it is null,
        // nothing is added to the history.
        SapiAccount currentAccount = SapiContext.getInstance().getCurrentAccount();
        if (currentAccount != null) {
            // The history entry stores the uid, the bduss and the SHARE type value.
            NewLoginLoggedInHistoryDataManager.addLoggedInAccount(currentAccount.uid, currentAccount.bduss, loginType.getValue());
        }
    }
}
