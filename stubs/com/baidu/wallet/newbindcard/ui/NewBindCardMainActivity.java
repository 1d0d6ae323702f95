// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.newbindcard.ui.NewBindCardMainActivity (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.newbindcard.ui;

import android.widget.CheckBox;
import android.widget.TextView;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.ui.PayBaseActivity;

public class NewBindCardMainActivity extends PayBaseActivity {
    public Object mAct;
    public String mDialogMsg;

    public static CheckBox getProtocolCheckBox(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static void logEvent(NewBindCardMainActivity newBindCardMainActivity0, String text1, String text2) {
    }

    public static void showCertificateHint(NewBindCardMainActivity newBindCardMainActivity0) {
    }

    public static TextView getStartDateView(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static void refreshSubmitState(NewBindCardMainActivity newBindCardMainActivity0) {
    }

    public static void logClickEvent(NewBindCardMainActivity newBindCardMainActivity0, String text1, String text2) {
    }

    public void finishWithoutAnim() {
    }

    public static void selectCertificateType(NewBindCardMainActivity newBindCardMainActivity0, GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo1) {
    }

    public static Object getCertificateManager(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static String getCardType(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static TextView getCertificateDescView(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static void setBackgroundAlpha(NewBindCardMainActivity newBindCardMainActivity0, float value1) {
    }

    public static CheckBox getLongTermCheckBox(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static TextView getEndDateView(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static Object getInputHelper(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static TextView getExpiryDateEdit(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static Object getExpiryDateRelatedView(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static void onInputChanged(NewBindCardMainActivity newBindCardMainActivity0) {
    }

    public static Object getCardInfoEdit(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static Object getCardInfoRelatedView(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static void logStatisticsEvent(NewBindCardMainActivity newBindCardMainActivity0, String text1, String text2) {
    }

    public static void continueAfterProtocolAgreed(NewBindCardMainActivity newBindCardMainActivity0) {
    }
}
