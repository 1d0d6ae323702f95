package com.baidu.chengpian.onlinewenku.view.widget;

import com.baidu.chengpian.uniformcomponent.listener.PayViewItemSelectListener;

/**
 * Hands the pay type chosen in the wallet list back to the doc view, which updates its buttons
 * and price text for it.
 */
public class WalletItemSelectListener implements PayViewItemSelectListener {
    private final SourceDocView docView;

    public WalletItemSelectListener(SourceDocView docView) {
        this.docView = docView;
    }

    @Override
    public void onItemSelected(int payType) {
        SourceDocView.onPayTypeChangedStatic(docView, payType);
    }
}
