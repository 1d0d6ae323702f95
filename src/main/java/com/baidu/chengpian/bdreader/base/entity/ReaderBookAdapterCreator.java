/*
 * Parcelable creator that rebuilds ReaderBookAdapter objects through their Parcel constructor and
 * makes typed arrays for unparcelling.
 */
package com.baidu.chengpian.bdreader.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReaderBookAdapterCreator implements Parcelable.Creator<ReaderBookAdapter> {

    @Override
    public ReaderBookAdapter createFromParcel(Parcel parcel) {
        return new ReaderBookAdapter(parcel);
    }

    @Override
    public ReaderBookAdapter[] newArray(int size) {
        return new ReaderBookAdapter[size];
    }
}
