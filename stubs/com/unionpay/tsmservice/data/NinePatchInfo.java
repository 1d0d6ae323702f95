// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.data.NinePatchInfo (not served by any registry): a value the
// service hands back, carried across processes as a Parcelable.
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NinePatchInfo implements Parcelable {
    public NinePatchInfo() {
    }

    public NinePatchInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
