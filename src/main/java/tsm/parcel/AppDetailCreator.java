/*
 * Parcelable creator that rebuilds an AppDetail through its Parcel constructor and allocates
 * AppDetail arrays of the requested length.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.AppDetail;

public final class AppDetailCreator implements Parcelable.Creator {
    @Override
    public final AppDetail createFromParcel(final Parcel parcel) {
        return new AppDetail(parcel);
    }
    
    @Override
    public final AppDetail[] newArray(final int n) {
        return new AppDetail[n];
    }
}
