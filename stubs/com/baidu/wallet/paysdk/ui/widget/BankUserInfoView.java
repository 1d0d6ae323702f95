// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.widget.BankUserInfoView (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui.widget;

import android.view.View;
import com.quadalor.wallet.base.widget.SafeKeyBoardEditText;
import android.widget.EditText;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;

public class BankUserInfoView extends LinearLayout {
    public BankUserInfoView(Context context) {
        super(context);
    }

    public BankUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeKeyBoardEditText getIdEditText() {
        return null;
    }

    public void updateCertificateType(GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo0) {
    }

    public void setIdTipRedColor(boolean flag0) {
    }

    public TextView getTrueNameText() {
        return null;
    }

    public EditText getMobileEditText() {
        return null;
    }

    public boolean getIdCardFromNet() {
        return false;
    }

    public void setIdCardFromNet(boolean flag0) {
    }

    public void hideErrorLayoutWithTag(View tag, boolean flag1) {
    }

    public void hideAllComplianceView() {
    }

    public Object getIdTip() {
        return null;
    }

    public void setIdInputAreaStatus(int status, boolean flag) {
    }
}
