/*
 * Parcelable creator that rebuilds an AppStatus through its Parcel constructor and allocates
 * AppStatus arrays of the requested length.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.AppStatus;

public final class AppStatusCreator implements Parcelable.Creator {
    @Override
    public final AppStatus createFromParcel(final Parcel parcel) {
        return new AppStatus(parcel);
    }
    
    @Override
    public final AppStatus[] newArray(final int n) {
        return new AppStatus[n];
    }
}
