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

    public static void setRemainingMillis(PayBaseActivity payBaseActivity0, long value1) {
    }

    public static boolean isQuerying(PayBaseActivity payBaseActivity0) {
        return false;
    }

    public static void setQuerying(PayBaseActivity payBaseActivity0, boolean flag1) {
    }

    public static PayBaseRequestBean getQueryRequest(PayBaseActivity payBaseActivity0) {
        return new PayBaseRequestBean();
    }

    public static void selectOperation(PayBaseActivity payBaseActivity0, int value1) {
    }

    public static void sendSmsCode(PayBaseActivity payBaseActivity0, Object value1, boolean flag2) {
    }

    public static void startSmsCountdown(PayBaseActivity payBaseActivity0) {
    }

    public void triggerLivingVerify() {
    }

    public static void onPayTypeChanged(PayBaseActivity payBaseActivity0) {
    }

    public Activity getActivity() {
        return this;
    }

    public static void selectBindCard(PayBaseActivity payBaseActivity0, String text1) {
    }

    public void continuePay(boolean flag0) {
    }

    public static void exitWithFlag(int value0) {
    }

    public static void backToActivity(Class<BindCardImplActivity> class0) {
    }

    public static void clearTopOfActivity(Class<OrderConfirmActivity> class0) {
    }

    public static void finishUntilActivity(Class<BindCardImplActivity> class0) {
    }

    public static void clearToActivity(Class<OrderConfirmActivity> class0) {
    }

    public void finishWithoutAnim() {
    }

    public static void handleLivingVerifyFail(PayBaseActivity payBaseActivity0, boolean flag1) {
    }

    public static LivingVerifyResultModel parseLivingVerifyResult(PayBaseActivity payBaseActivity0, String text1) {
        return null;
    }

    public void doLivingPay() {
    }

    public void addDoPayorCheckCardStatistics(String text0) {
    }

    public static void cancelDialog(PayBaseActivity payBaseActivity0, int value1) {
    }

    public void handleErrorContent() {
    }

    public static void onCertificateInstallAbort(PayBaseActivity payBaseActivity0) {
    }

    public void onNegativeBtnClick() {
    }

    public static void openJumpUri(PayBaseActivity payBaseActivity0, String uri) {
    }
}
