/*
 * Parcelable creator that reconstructs a MessageDetail by passing the Parcel to its constructor,
 * and allocates MessageDetail arrays of the requested length.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.MessageDetail;

public final class MessageDetailCreator implements Parcelable.Creator {
    @Override
    public final MessageDetail createFromParcel(final Parcel parcel) {
        return new MessageDetail(parcel);
    }
    
    @Override
    public final MessageDetail[] newArray(final int n) {
        return new MessageDetail[n];
    }
}
