// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.QueryVendorPayStatusRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class QueryVendorPayStatusRequestParams extends RequestParams {
    public QueryVendorPayStatusRequestParams() {
    }

    public QueryVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
