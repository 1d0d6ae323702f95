/*
 * Parcelable.Creator installed as DispatchData.CREATOR. createFromParcel rebuilds an instance
 * through the DispatchData(Parcel) constructor, and newArray returns an array of the requested
 * size whose slots are all null.
 */
package com.baidu.android.pushservice.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.titan.sdk.runtime.Interceptable;

public class DispatchData$1 implements Parcelable.Creator<DispatchData> {
    public static Interceptable $ic;

    public DispatchData$1() {
    }

    @Override
    public DispatchData createFromParcel(final Parcel in) {
        return new DispatchData(in);
    }

    @Override
    public DispatchData[] newArray(final int size) {
        return new DispatchData[size];
    }
}
