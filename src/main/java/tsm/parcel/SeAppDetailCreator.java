/*
 * Parcelable creator that rebuilds a SeAppDetail from a Parcel and allocates SeAppDetail arrays of
 * given size.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.SeAppDetail;

public final class SeAppDetailCreator implements Parcelable.Creator
{
	public final SeAppDetail createFromParcel(Parcel parcel)
	{
		return new SeAppDetail(parcel);
	}

	public final SeAppDetail[] newArray(int size)
	{
		return new SeAppDetail[size];
	}
}
