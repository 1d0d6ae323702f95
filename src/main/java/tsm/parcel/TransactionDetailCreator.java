/*
 * Parcelable creator that rebuilds a TransactionDetail through its Parcel constructor and
 * allocates TransactionDetail arrays of the requested length.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.TransactionDetail;

public final class TransactionDetailCreator implements Parcelable.Creator
{
	public final TransactionDetail createFromParcel(Parcel parcel)
	{
		return new TransactionDetail(parcel);
	}

	public final TransactionDetail[] newArray(int size)
	{
		return new TransactionDetail[size];
	}
}
