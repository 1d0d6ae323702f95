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

    public static CertificateManager getCertificateManager(NewBindCardMainActivity newBindCardMainActivity0) {
        return new CertificateManager();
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

    public static InputHelper getInputHelper(NewBindCardMainActivity newBindCardMainActivity0) {
        return new InputHelper();
    }

    public static EditText getExpiryDateEdit(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static View getExpiryDateRelatedView(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static void onInputChanged(NewBindCardMainActivity newBindCardMainActivity0) {
    }

    public static EditText getCardInfoEdit(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static View getCardInfoRelatedView(NewBindCardMainActivity newBindCardMainActivity0) {
        return null;
    }

    public static void logStatisticsEvent(NewBindCardMainActivity newBindCardMainActivity0, String text1, String text2) {
    }

    public static void continueAfterProtocolAgreed(NewBindCardMainActivity newBindCardMainActivity0) {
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
