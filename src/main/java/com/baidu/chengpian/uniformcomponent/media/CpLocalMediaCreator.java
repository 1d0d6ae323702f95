/*
 * Parcelable creator for CpLocalMedia: createFromParcel calls the Parcel constructor, and newArray
 * returns an array of the requested size with every slot null.
 */
package com.baidu.chengpian.uniformcomponent.media;

import android.os.Parcel;
import android.os.Parcelable;

public class CpLocalMediaCreator implements Parcelable.Creator<CpLocalMedia> {
    @Override
    public CpLocalMedia createFromParcel(Parcel source) {
        return new CpLocalMedia(source);
    }

    @Override
    public CpLocalMedia[] newArray(int size) {
        return new CpLocalMedia[size];
    }
}
