/*
 * Routes the voucher adapter's item events back to the owning picker view's registered listener.
 * The use action passes the matching voucher, the more action passes null, and the VIP action asks
 * the listener to open VIP.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

import com.baidu.chengpian.onlinewenku.adapter.DocVoucherAdapter;
import com.baidu.chengpian.paywizardservicecomponent.voucher.model.entity.DocAvailableVoucherEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DocVoucherSelectView$ItemClickListener implements DocVoucherAdapter.VoucherItemListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DocVoucherSelectView selectView;

    public DocVoucherSelectView$ItemClickListener(DocVoucherSelectView docVoucherSelectView) {
        this.selectView = docVoucherSelectView;
    }

    @Override
    public void onUseClick(View view, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, view, index) == null) {
            // Looks up the voucher by adapter position in the list last given to setData. So a
            // callback must be registered first, and index must lie within that list.
            DocVoucherSelectView.getCallBack(this.selectView).updateVoucher((DocAvailableVoucherEntity.VoucherInfo) DocVoucherSelectView.getVouchers(this.selectView).get(index));
        }
    }

    @Override
    public void onMoreClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (DocVoucherSelectView.getCallBack(this.selectView) != null) {
                // For the more action, the listener gets updateVoucher with null rather than a
                // voucher entry.
                DocVoucherSelectView.getCallBack(this.selectView).updateVoucher(null);
            }
        }
    }

    @Override
    public void onOpenVipClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (DocVoucherSelectView.getCallBack(this.selectView) != null) {
                DocVoucherSelectView.getCallBack(this.selectView).openVip();
            }
        }
    }
}
