// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.widget.CertificateMenuView (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;

public class CertificateMenuView extends LinearLayout {
    public CertificateMenuView(Context context) {
        super(context);
    }

    public CertificateMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCertificateSelectListener {
        void onCertificateSelected(GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo);
    }
}
