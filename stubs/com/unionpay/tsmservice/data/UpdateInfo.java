// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.data.UpdateInfo (not served by any registry): a value the
// service hands back, carried across processes as a Parcelable.
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {
    public UpdateInfo() {
    }

    public UpdateInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
