/*
 * Parcelable creator that rebuilds an UpdateInfo from a Parcel and allocates UpdateInfo arrays of
 * given size.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.UpdateInfo;

public final class UpdateInfoCreator implements Parcelable.Creator
{
	public final UpdateInfo createFromParcel(Parcel parcel)
	{
		return new UpdateInfo(parcel);
	}

	public final UpdateInfo[] newArray(int size)
	{
		return new UpdateInfo[size];
	}
}
