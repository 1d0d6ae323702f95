// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.ExecuteCmdRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class ExecuteCmdRequestParams extends RequestParams {
    public ExecuteCmdRequestParams() {
    }

    public ExecuteCmdRequestParams(Parcel in) {
        super(in);
    }
}
