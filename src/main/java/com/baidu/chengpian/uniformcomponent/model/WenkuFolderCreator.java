/*
 * Rebuilds a WenkuFolder from a Parcel, reading fields in the exact order
 * WenkuFolder.writeToParcel wrote them.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WenkuFolderCreator implements Parcelable.Creator<WenkuFolder> {

    @Override
    public WenkuFolder createFromParcel(Parcel source) {
        // Starting from the no-arg constructor leaves each field that is not parcelled at its
        // default, such as folderKey "".
        WenkuFolder folder = new WenkuFolder();
        folder.folderName = source.readString();
        folder.folderId = source.readString();
        folder.parentId = source.readString();
        folder.state = source.readInt();
        folder.uid = source.readString();
        folder.modifyTime = source.readLong();
        folder.folderNum = source.readInt();
        folder.docNum = source.readInt();
        return folder;
    }

    @Override
    public WenkuFolder[] newArray(int size) {
        return null;
    }

}
