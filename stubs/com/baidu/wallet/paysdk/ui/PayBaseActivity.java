// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.PayBaseActivity (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui;

import com.baidu.wallet.paysdk.beans.PayBaseRequestBean;
import com.baidu.wallet.paysdk.datamodel.ErrorContentResponse;
import android.app.Activity;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.paysdk.datamodel.LivingVerifyResultModel;

public class PayBaseActivity extends BaseActivity {
    public ErrorContentResponse.Guidance mGuidance;
    public BaseActivity mAct;
    public int mBeanId;
    public ErrorContentResponse mErrorContent;

    public static void setRemainingMillis(PayBaseActivity payBaseActivity, long remainingMillis) {
    }

    public static boolean isQuerying(PayBaseActivity payBaseActivity) {
        return false;
    }

    public static void setQuerying(PayBaseActivity payBaseActivity, boolean querying) {
    }

    public static PayBaseRequestBean getQueryRequest(PayBaseActivity payBaseActivity) {
        return new PayBaseRequestBean();
    }

    public static void selectOperation(PayBaseActivity payBaseActivity, int operation) {
    }

    public static void sendSmsCode(PayBaseActivity payBaseActivity, Object value1, boolean flag2) {
    }

    public static void startSmsCountdown(PayBaseActivity payBaseActivity) {
    }

    public void triggerLivingVerify() {
    }

    public static void onPayTypeChanged(PayBaseActivity payBaseActivity) {
    }

    public Activity getActivity() {
        return this;
    }

    public static void selectBindCard(PayBaseActivity payBaseActivity, String cardNo) {
    }

    public void continuePay(boolean flag0) {
    }

    public static void exitWithFlag(int exitFlag) {
    }

    public static void backToActivity(Class<BindCardImplActivity> activityClass) {
    }

    public static void clearTopOfActivity(Class<OrderConfirmActivity> activityClass) {
    }

    public static void finishUntilActivity(Class<BindCardImplActivity> activityClass) {
    }

    public static void clearToActivity(Class<OrderConfirmActivity> activityClass) {
    }

    public void finishWithoutAnim() {
    }

    public static void handleLivingVerifyFail(PayBaseActivity payBaseActivity, boolean flag1) {
    }

    public static LivingVerifyResultModel parseLivingVerifyResult(PayBaseActivity payBaseActivity, String result) {
        return null;
    }

    public void doLivingPay() {
    }

    public void addDoPayorCheckCardStatistics(String statisticsKey) {
    }

    public static void cancelDialog(PayBaseActivity payBaseActivity, int dialogId) {
    }

    public void handleErrorContent() {
    }

    public static void onCertificateInstallAbort(PayBaseActivity payBaseActivity) {
    }

    public void onNegativeBtnClick() {
    }

    public static void openJumpUri(PayBaseActivity payBaseActivity, String uri) {
    }
}
