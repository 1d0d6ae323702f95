// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.CardListStatusChangedRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CardListStatusChangedRequestParams extends RequestParams {
    public CardListStatusChangedRequestParams() {
    }

    public CardListStatusChangedRequestParams(Parcel in) {
        super(in);
    }
}
