/*
 * Reports the outcome of the Honor third-party web login started by HonorLoginRunnable back to the
 * login view. Both outcomes first log the elapsed time and the result code and message under the
 * HONOR_PHONE type. They then wrap the code and message in a QuickLoginResult and pass it to the
 * view's confirm callback, reached through runnable, its click listener and that listener's view.
 */
package com.baidu.sapi2.views.logindialog.view;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.views.logindialog.bean.QuickLoginResult;
import com.baidu.sapi2.views.logindialog.enums.QuickLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginStatsLogger;

public class HonorLoginAuthListener extends WebAuthListener {

    public final HonorLoginRunnable runnable;

    /**
     * Wall-clock milliseconds taken just before the login was started; each callback subtracts it
     * from the current time to get the duration that is logged.
     */
    public final long startTime;

    public HonorLoginAuthListener(HonorLoginRunnable runnable, long startTime) {
        this.runnable = runnable;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(WebAuthResult result) {
        LoginStatsLogger.logLoginResult(QuickLoginType.HONOR_PHONE.getValue(),
                System.currentTimeMillis() - startTime,
                result.getResultCode(),
                result.getResultMsg());

        // The callback is read from the view at call time; with none set, the result is only
        // logged and then dropped.
        if (HonorPhoneLoginView.getConfirmCallback(runnable.clickListener.phoneLoginView) == null) {
            return;
        }

        QuickLoginResult quickLoginResult = new QuickLoginResult();
        quickLoginResult.setResultCode(result.getResultCode());
        quickLoginResult.setResultMsg(result.getResultMsg());
        quickLoginResult.mLoginType = QuickLoginType.HONOR_PHONE;
        HonorPhoneLoginView.getConfirmCallback(runnable.clickListener.phoneLoginView).onSuccess(quickLoginResult);
    }

    @Override
    public void onFailure(WebAuthResult result) {
        LoginStatsLogger.logLoginResult(QuickLoginType.HONOR_PHONE.getValue(),
                System.currentTimeMillis() - startTime,
                result.getResultCode(),
                result.getResultMsg());

        if (HonorPhoneLoginView.getConfirmCallback(runnable.clickListener.phoneLoginView) == null) {
            return;
        }

        QuickLoginResult quickLoginResult = new QuickLoginResult();
        quickLoginResult.setResultCode(result.getResultCode());
        quickLoginResult.setResultMsg(result.getResultMsg());
        quickLoginResult.mLoginType = QuickLoginType.HONOR_PHONE;
        HonorPhoneLoginView.getConfirmCallback(runnable.clickListener.phoneLoginView).onFailure(quickLoginResult);
    }
}
