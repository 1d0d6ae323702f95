// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.request.RequestParams (not served by any registry): the base of the
// request parameters that its service calls take, carried across processes as a Parcelable.
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestParams implements Parcelable {
    public RequestParams() {
    }

    public RequestParams(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
