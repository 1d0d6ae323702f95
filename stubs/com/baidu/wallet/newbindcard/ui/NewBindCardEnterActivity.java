// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.newbindcard.ui.NewBindCardEnterActivity (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.newbindcard.ui;

import android.view.View;
import android.widget.TextView;
import com.baidu.wallet.paysdk.ui.PayBaseActivity;

public class NewBindCardEnterActivity extends PayBaseActivity {
    public static View getClearImageView(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return null;
    }

    public static boolean isScanIconEnabled(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return false;
    }

    public static TextView getCardNumberEditText(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return null;
    }

    public static void formatCardNo(NewBindCardEnterActivity newBindCardEnterActivity0) {
    }

    public static boolean canQueryCardInfo(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return false;
    }

    public static void setInputInvalid(NewBindCardEnterActivity newBindCardEnterActivity0, boolean flag1) {
    }

    public static void queryCardInfo(NewBindCardEnterActivity newBindCardEnterActivity0, String text1) {
    }

    public static View getSubmitButton(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return null;
    }

    public static View getCardInfoHint(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return null;
    }

    public static void setBankListShown(NewBindCardEnterActivity newBindCardEnterActivity0, boolean flag1) {
    }

    public static boolean isNaFlowActive(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return false;
    }

    public static void setSubmitting(NewBindCardEnterActivity newBindCardEnterActivity0, boolean flag1) {
    }

    public static Object getKeyboardHelper(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return null;
    }

    public static void setPendingCardNo(NewBindCardEnterActivity newBindCardEnterActivity0, String text1) {
    }

    public static boolean getErrorCode(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return false;
    }

    public static String getLastCardNo(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return null;
    }
}
