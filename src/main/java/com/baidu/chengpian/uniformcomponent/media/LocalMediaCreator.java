/*
 * Lets Android rebuild LocalMedia objects and arrays from a Parcel, passing each Parcel to the
 * LocalMedia Parcel constructor.
 */
package com.baidu.chengpian.uniformcomponent.media;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMediaCreator implements Parcelable.Creator<LocalMedia> {
    @Override
    public LocalMedia createFromParcel(Parcel source) {
        return new LocalMedia(source);
    }

    @Override
    public LocalMedia[] newArray(int size) {
        return new LocalMedia[size];
    }
}
