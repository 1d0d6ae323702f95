/*
 * Handles taps on the voucher picker's close control. When the owning view has a listener
 * registered, it logs a statistics action and then asks that listener to dissmiss the picker.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DocVoucherSelectView$CloseClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DocVoucherSelectView selectView;

    public DocVoucherSelectView$CloseClickListener(DocVoucherSelectView docVoucherSelectView) {
        this.selectView = docVoucherSelectView;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The body is skipped when the static interceptable is set and returns a non-null result.
        // A missing callback also turns the tap into a no-op, so nothing is logged either.
        if ((interceptable == null || interceptable.invokeL(1048576, this, view) == null) && DocVoucherSelectView.getCallBack(this.selectView) != null) {
            BdStatisticsService.getInstance().trackAction("6528");
            DocVoucherSelectView.getCallBack(this.selectView).dissmiss();
        }
    }
}
