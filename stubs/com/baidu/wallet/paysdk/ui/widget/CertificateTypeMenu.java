// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.widget.CertificateTypeMenu (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui.widget;

import android.view.View;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;

public class CertificateTypeMenu {
    public CertificateTypeMenu(View anchor, GetCardInfoResponse.CertificateTypeInfo[] items) {
    }

    public void setOnCertificateSelectListener(CertificateMenuView.OnCertificateSelectListener listener) {
    }

    public void show() {
    }

    public void dismiss() {
    }
}
