/*
 * Connects picks in the pay view to SelectPayTypeDialog: the pay type is stored in global config
 * first, and then the dialog's listener is told.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import com.baidu.chengpian.uniformcomponent.listener.PayViewItemSelectListener;

public class PayItemSelectListener implements PayViewItemSelectListener {
    private final SelectPayTypeDialog dialog;

    public PayItemSelectListener(SelectPayTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int payType) {
        // If no listener is set, the pick is neither saved nor reported.
        if (SelectPayTypeDialog.getListener(dialog) != null) {
            SelectPayTypeDialog.forwardPayType(dialog, payType);
            SelectPayTypeDialog.getListener(dialog).onPayTypeSelected(payType);
        }
    }
}
