// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.newbindcard.ui.NewBindCardEnterActivity (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.newbindcard.ui;

import com.quadalor.wallet.base.widget.SafeKeyBoardEditText;
import android.widget.ImageView;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;
import com.baidu.wallet.paysdk.ui.PayBaseActivity;

public class NewBindCardEnterActivity extends PayBaseActivity implements View.OnClickListener {
    public static ImageView getClearImageView(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return null;
    }

    public static boolean isScanIconEnabled(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return false;
    }

    public static SafeKeyBoardEditText getCardNumberEditText(NewBindCardEnterActivity newBindCardEnterActivity0) {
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

    public static KeyboardHelper getKeyboardHelper(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return new KeyboardHelper();
    }

    public static void setPendingCardNo(NewBindCardEnterActivity newBindCardEnterActivity0, String text1) {
    }

    public static int getErrorCode(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return 0;
    }

    public static String getLastCardNo(NewBindCardEnterActivity newBindCardEnterActivity0) {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    public void newBindCardEventEndWithValues(String event, String desc) {
    }

    public static void saveCardNo(NewBindCardEnterActivity activity, String cardNo) {
    }

    /** Hides the safe keyboard of an input field. */
    public static class KeyboardHelper {
        public void dismissKeyBoard(EditText editText) {
        }
    }
}
