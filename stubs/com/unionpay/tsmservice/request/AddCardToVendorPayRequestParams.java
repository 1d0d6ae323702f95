// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.AddCardToVendorPayRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AddCardToVendorPayRequestParams extends RequestParams {
    public AddCardToVendorPayRequestParams() {
    }

    public AddCardToVendorPayRequestParams(Parcel in) {
        super(in);
    }
}
