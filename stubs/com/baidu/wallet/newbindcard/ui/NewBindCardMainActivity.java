// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.newbindcard.ui.NewBindCardMainActivity (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.newbindcard.ui;

import android.widget.EditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.wallet.paysdk.ui.PayBaseActivity;

public class NewBindCardMainActivity extends PayBaseActivity {
    public String mDialogMsg;

    public static CheckBox getProtocolCheckBox(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static void logEvent(NewBindCardMainActivity newBindCardMainActivity, String text1, String text2) {
    }

    public static void showCertificateHint(NewBindCardMainActivity newBindCardMainActivity) {
    }

    public static TextView getStartDateView(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static void refreshSubmitState(NewBindCardMainActivity newBindCardMainActivity) {
    }

    public static void logClickEvent(NewBindCardMainActivity newBindCardMainActivity, String text1, String text2) {
    }

    public void finishWithoutAnim() {
    }

    public static void selectCertificateType(NewBindCardMainActivity newBindCardMainActivity, GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo) {
    }

    public static CertificateManager getCertificateManager(NewBindCardMainActivity newBindCardMainActivity) {
        return new CertificateManager();
    }

    public static String getCardType(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static TextView getCertificateDescView(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static void setBackgroundAlpha(NewBindCardMainActivity newBindCardMainActivity, float alpha) {
    }

    public static CheckBox getLongTermCheckBox(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static TextView getEndDateView(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static InputHelper getInputHelper(NewBindCardMainActivity newBindCardMainActivity) {
        return new InputHelper();
    }

    public static EditText getExpiryDateEdit(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static View getExpiryDateRelatedView(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static void onInputChanged(NewBindCardMainActivity newBindCardMainActivity) {
    }

    public static EditText getCardInfoEdit(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static View getCardInfoRelatedView(NewBindCardMainActivity newBindCardMainActivity) {
        return null;
    }

    public static void logStatisticsEvent(NewBindCardMainActivity newBindCardMainActivity, String text1, String text2) {
    }

    public static void continueAfterProtocolAgreed(NewBindCardMainActivity newBindCardMainActivity) {
    }

    /** Keeps the chosen certificate type per card type. */
    public static class CertificateManager {
        public void saveCertificateType(String cardType, String certificateType) {
        }
    }

    /** Checks the form's input fields. */
    public static class InputHelper {
        public void checkInput(TextView input) {
        }

        public void updateInputState(TextView input, View relatedView) {
        }
    }
}
