// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.HideAppApplyRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class HideAppApplyRequestParams extends RequestParams {
    public HideAppApplyRequestParams() {
    }

    public HideAppApplyRequestParams(Parcel in) {
        super(in);
    }
}
