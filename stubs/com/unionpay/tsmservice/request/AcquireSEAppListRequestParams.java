// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.AcquireSEAppListRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AcquireSEAppListRequestParams extends RequestParams {
    public AcquireSEAppListRequestParams() {
    }

    public AcquireSEAppListRequestParams(Parcel in) {
        super(in);
    }
}
