/*
 * Applies a pay type picked in SelectPayTypeDialog to the dialog's pay row, showing its name and
 * icon with the same lookups as initDefaultPayType. It requires the dialog's onCreate to have run.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

public class PayTypeSelectListener implements SelectPayTypeDialog.OnselectListener {
    private final BuyVipSimpleDialog dialog;

    public PayTypeSelectListener(BuyVipSimpleDialog buyVipSimpleDialog) {
        this.dialog = buyVipSimpleDialog;
    }

    @Override
    public void onPayTypeSelected(int selectType) {
        String typeName = SelectPayTypeDialog.getPayTypeName(selectType);
        dialog.payTypeText.setText(typeName);
        int imgRes = SelectPayTypeDialog.getPayImg(selectType);
        dialog.payImage.setImageResource(imgRes);
    }
}
