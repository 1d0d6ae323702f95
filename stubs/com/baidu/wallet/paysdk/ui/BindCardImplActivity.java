// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.BindCardImplActivity (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui;

import com.quadalor.wallet.base.widget.SafeScrollView;
import com.baidu.wallet.paysdk.ui.widget.CertificateTypeMenu;
import com.baidu.wallet.paysdk.ui.widget.BankCvv2InfoView;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import android.widget.EditText;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.ui.widget.BankUserInfoView;

public class BindCardImplActivity extends PayBaseActivity {
    public BankUserInfoView mBankUserInfoView;
    public CertificateTypeMenu mCertificateTypeDialog;
    public BindCardController mBindCardController = new BindCardController();
    public View mRootView;
    public SafeScrollView mScrollView;
    public PayRequestCache.BindCategory bindCategory;
    public BindFastRequest mBindReq;
    public View focusedInputView;
    public BankUserInfoView mJobAndAddressView;
    public BankCvv2InfoView mBankCvv2InfoView;

    public static void openSupportBankList(BindCardImplActivity bindCardImplActivity0, boolean flag1) {
    }

    public static int getCurrentCheckMode(BindCardImplActivity bindCardImplActivity0) {
        return 0;
    }

    public static boolean getCheckFlag(BindCardImplActivity bindCardImplActivity0) {
        return false;
    }

    public static void onBindCardCancel(BindCardImplActivity bindCardImplActivity0) {
    }

    public static void setCertificateTypeInfo(BindCardImplActivity bindCardImplActivity0, GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo1) {
    }

    public static String getCertificateType(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static View findNextInputView(BindCardImplActivity bindCardImplActivity0, int value1, boolean[] booleans2) {
        return null;
    }

    public static void refreshNextButton(BindCardImplActivity bindCardImplActivity0) {
    }

    public static EditText getCurrentEditText(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public Activity getActivity() {
        return this;
    }

    public static GetCardInfoResponse.CertificateTypeInfo getCertificateTypeInfo(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static String getCardNo(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public void startActivityWithoutAnim(Intent intent0) {
    }

    public static void updateNextButtonState(BindCardImplActivity bindCardImplActivity0) {
    }

    public static View getProtocolCheckBox(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static View getBottomContainer(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static int getDefaultBottomMargin(BindCardImplActivity bindCardImplActivity0) {
        return 0;
    }

    public static SafeScrollView getScrollView(BindCardImplActivity bindCardImplActivity0) {
        return null;
    }

    public static boolean isComplianceCheckSkipped(BindCardImplActivity bindCardImplActivity0) {
        return false;
    }

    public static void showAgeGenderCompliance(BindCardImplActivity activity, int type, String tip) {
    }

    public void handleBindOtherCard() {
    }

    public static void setCurrentEditText(BindCardImplActivity bindCardImplActivity0, EditText editText) {
    }

    public static void updateInputTipState(BindCardImplActivity bindCardImplActivity0, EditText editText, Object value2) {
    }

    public static GetCardInfoResponse.CertificateTypeInfo[] buildCertificateMenuItems(BindCardImplActivity activity, String currentType, GetCardInfoResponse.CertificateTypeInfo[] supported) {
        return supported;
    }

    /** The bind-card form's controller: it knows no certificate types. */
    public static class BindCardController {
        public void setCertificateType(GetCardInfoResponse.CertificateTypeInfo info) {
        }

        public int getIdInputAreaStatus(String certificateType) {
            return 0;
        }

        public GetCardInfoResponse.CertificateTypeInfo[] getSupportedCertificateTypes() {
            return new GetCardInfoResponse.CertificateTypeInfo[0];
        }
    }
}
