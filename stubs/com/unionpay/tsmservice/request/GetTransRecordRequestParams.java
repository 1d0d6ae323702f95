// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetTransRecordRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetTransRecordRequestParams extends RequestParams {
    public GetTransRecordRequestParams() {
    }

    public GetTransRecordRequestParams(Parcel in) {
        super(in);
    }
}
