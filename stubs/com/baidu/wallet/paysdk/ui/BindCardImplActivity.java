// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.BindCardImplActivity (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.ui.widget.BankUserInfoView;

public class BindCardImplActivity extends PayBaseActivity {
    public BankUserInfoView mBankUserInfoView;
    public Dialog mCertificateTypeDialog;
    public Object mBindCardController;
    public Object mRootView;
    public Object mScrollView;
    public Object bindCategory;
    public BindFastRequest mBindReq;
    public Object focusedInputView;
    public Object mJobAndAddressView;
    public Object mBankCvv2InfoView;

    public static void openSupportBankList(BindCardImplActivity bindCardImplActivity0, boolean flag1) {
    }

    public static boolean getCurrentCheckMode(BindCardImplActivity bindCardImplActivity0) {
        return false;
    }

    public static Object getCheckFlag(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static void onBindCardCancel(BindCardImplActivity bindCardImplActivity0) {
    }

    public static void setCertificateTypeInfo(BindCardImplActivity bindCardImplActivity0, GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo1) {
    }

    public static String getCertificateType(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static Object findNextInputView(BindCardImplActivity bindCardImplActivity0, int value1, boolean[] booleans2) {
        return null;
    }

    public static void refreshNextButton(BindCardImplActivity bindCardImplActivity0) {
    }

    public static boolean getCurrentEditText(BindCardImplActivity bindCardImplActivity0) {
        return false;
    }

    public Object getActivity() {
        return null;
    }

    public static boolean getCertificateTypeInfo(BindCardImplActivity bindCardImplActivity0) {
        return false;
    }

    public static String getCardNo(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public void startActivityWithoutAnim(Intent intent0) {
    }

    public static void updateNextButtonState(BindCardImplActivity bindCardImplActivity0) {
    }

    public static Object getProtocolCheckBox(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static View getBottomContainer(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static boolean getDefaultBottomMargin(BindCardImplActivity bindCardImplActivity0) {
        return false;
    }

    public static Object getScrollView(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static boolean isComplianceCheckSkipped(BindCardImplActivity bindCardImplActivity0) {
        return false;
    }

    public static void showAgeGenderCompliance(BindCardImplActivity activity, int type, String tip) {
    }

    public void handleBindOtherCard() {
    }

    public static void setCurrentEditText(BindCardImplActivity bindCardImplActivity0, String text1) {
    }

    public static void updateInputTipState(BindCardImplActivity bindCardImplActivity0, String text1, Object value2) {
    }
}
