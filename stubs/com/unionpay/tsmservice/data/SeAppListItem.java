// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.data.SeAppListItem (not served by any registry): a value the
// service hands back, carried across processes as a Parcelable.
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SeAppListItem implements Parcelable {
    public SeAppListItem() {
    }

    public SeAppListItem(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
