/*
 * Receives the user's wallet data for a SourceDocView and updates its payment UI. When the result
 * is a UserData, it stores the data, records whether the coin balance covers the document price,
 * and passes the data to the wallet pay view. updatePriceText gets true only when that view's
 * check type is 1 and the full pop view is not showing. Errors, null results and other types hide
 * the coin pay button and pass false.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import com.baidu.chengpian.uniformcomponent.model.bean.UserData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import stats2.ResultCallback;

public class WalletDataCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SourceDocView docView;

    public WalletDataCallback(SourceDocView sourceDocView) {
        this.docView = sourceDocView;
    }

    @Override // stats2.ResultCallback
    public void onError(int i, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, obj) == null) {
            this.docView.mVoucherPayLayout.showWkbPayBtn(false);
            this.docView.updatePriceText(false);
        }
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int i, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, obj) == null) {
            if (obj != null && (obj instanceof UserData)) {
                this.docView.userData = (UserData) obj;
                String docPriceOf = SourceDocView.docPriceOf(this.docView);
                // Both strings are parsed as floats. For example, mCoin "12.5" against a price of
                // "10" gives true, and an equal balance also counts as enough. A null or
                // non-numeric value throws here.
                this.docView.userData.isWkbEnough = Float.parseFloat(this.docView.userData.mCoin) >= Float.parseFloat(docPriceOf);
                this.docView.mWalletPayView.setWkbData(this.docView.userData);
                if (this.docView.mWalletPayView.getCheckType() == 1) {
                    this.docView.updateWkbPayButton();
                    if (SourceDocView.isFullPopView) {
                        this.docView.updatePriceText(false);
                        return;
                    } else {
                        this.docView.updatePriceText(true);
                        return;
                    }
                }
                this.docView.mVoucherPayLayout.showWkbPayBtn(false);
                this.docView.updatePriceText(false);
                return;
            }
            this.docView.mVoucherPayLayout.showWkbPayBtn(false);
            this.docView.updatePriceText(false);
        }
    }
}
