/*
 * Parcelable creator that rebuilds an Amount through its Parcel constructor and allocates Amount
 * arrays of the requested length.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.Amount;

public final class AmountCreator implements Parcelable.Creator {
    @Override
    public final Amount createFromParcel(final Parcel parcel) {
        return new Amount(parcel);
    }
    
    @Override
    public final Amount[] newArray(final int n) {
        return new Amount[n];
    }
}
