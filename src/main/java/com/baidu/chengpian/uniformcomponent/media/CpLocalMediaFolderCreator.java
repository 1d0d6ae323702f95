/*
 * Lets Android rebuild CpLocalMediaFolder objects and arrays from a Parcel, passing each Parcel to
 * the folder's Parcel constructor.
 */
package com.baidu.chengpian.uniformcomponent.media;

import android.os.Parcel;
import android.os.Parcelable;

public class CpLocalMediaFolderCreator implements Parcelable.Creator<CpLocalMediaFolder> {
    @Override
    public CpLocalMediaFolder createFromParcel(Parcel source) {
        return new CpLocalMediaFolder(source);
    }

    @Override
    public CpLocalMediaFolder[] newArray(int size) {
        return new CpLocalMediaFolder[size];
    }
}
