/*
 * Parcelable creator that rebuilds a SeAppListItem from its Parcel constructor and allocates
 * SeAppListItem arrays of given size.
 */
package tsm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.SeAppListItem;

public final class SeAppListItemCreator implements Parcelable.Creator
{
	public final SeAppListItem createFromParcel(Parcel parcel)
	{
		return new SeAppListItem(parcel);
	}

	public final SeAppListItem[] newArray(int size)
	{
		return new SeAppListItem[size];
	}
}
