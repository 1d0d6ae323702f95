/*
 * Supplies the Parcelable.Creator that RenriVexElement exposes as CREATOR. createFromParcel defers
 * to the Parcel constructor, and newArray returns an array of the requested size whose elements
 * are all null.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RenriVexElement from a Parcel through its Parcel constructor.
 */
public class RenriVexElementCreator implements  Parcelable.Creator<RenriVexElement> {
    @Override
    public RenriVexElement createFromParcel(Parcel parcel) {
        return new RenriVexElement(parcel);
    }

    @Override
    public RenriVexElement[] newArray(int i) {
        return new RenriVexElement[i];
    }
}
