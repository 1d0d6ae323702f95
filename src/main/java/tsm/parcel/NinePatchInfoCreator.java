/*
 * Parcelable creator that rebuilds a NinePatchInfo from its Parcel constructor and allocates
 * NinePatchInfo arrays of given size.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.NinePatchInfo;

public final class NinePatchInfoCreator implements Parcelable.Creator
{
	public final NinePatchInfo createFromParcel(Parcel parcel)
	{
		return new NinePatchInfo(parcel);
	}

	public final NinePatchInfo[] newArray(int size)
	{
		return new NinePatchInfo[size];
	}
}
