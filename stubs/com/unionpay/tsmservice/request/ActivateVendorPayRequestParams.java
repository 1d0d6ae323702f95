// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.ActivateVendorPayRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class ActivateVendorPayRequestParams extends RequestParams {
    public ActivateVendorPayRequestParams() {
    }

    public ActivateVendorPayRequestParams(Parcel in) {
        super(in);
    }
}
