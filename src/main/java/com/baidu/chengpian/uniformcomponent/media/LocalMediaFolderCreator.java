/*
 * Rebuilds LocalMediaFolder objects from a Parcel through its Parcel constructor, and allocates
 * null-filled arrays of the requested size.
 */
package com.baidu.chengpian.uniformcomponent.media;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMediaFolderCreator implements Parcelable.Creator<LocalMediaFolder> {
    @Override
    public LocalMediaFolder createFromParcel(Parcel source) {
        return new LocalMediaFolder(source);
    }

    @Override
    public LocalMediaFolder[] newArray(int size) {
        return new LocalMediaFolder[size];
    }
}
