/*
 * Holds one folder, either read from JSON through fastjson field names or built locally, and
 * passes it between Android components as a Parcelable. After parsing, resolveName fills the
 * display name folderName from name or newName. writeToParcel writes only some fields, in the
 * order WenkuFolderCreator reads them back, so the other fields return to the no-arg constructor's
 * defaults.
 */
package com.baidu.chengpian.uniformcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import app.config3.SensitiveKeys;

public class WenkuFolder implements Parcelable {
    
    public static final String TAG_PREFIX = SensitiveKeys.folderRootName;
    
    @JSONField(name = "fold_id")
    public String folderId;
    
    @JSONField(name = "fold_name")
    public String name;
    
    @JSONField(name = "fold_new_name")
    public String newName;

    /**
     * Not mapped from JSON; the naming constructor or resolveName sets it.
     */
    public String folderName;
    
    @JSONField(name = "fold_source")
    public int folderSource;
    
    public int state;
    
    @JSONField(name = "parent")
    public String parentId;
    
    @JSONField(name = "fold_num")
    public int folderNum;
    
    @JSONField(name = "doc_num")
    public int docNum;
    
    @JSONField(name = "modify_time")
    public long modifyTime;
    
    @JSONField(name = "create_time")
    public long createTime;
    
    public long syncTime;
    
    public String uid;

    public String folderKey;
    
    public int sortIndex;

    /** The kind of folder, for folders the app makes itself. */
    public int type;
    
    public WenkuFolder() {
        // Both ids start as "-1" rather than null, which lets equals call folderId.equals on a
        // fresh folder.
        this.folderKey = "";
        this.folderId = "-1";
        this.state = 1;
        this.parentId = "-1";
        this.folderNum = 0;
        this.docNum = 0;
        this.folderSource = 0;
        this.createTime = 0;
        this.sortIndex = 0;
    }
    
    /** A new folder of this user under the folder with id parentId. */
    public WenkuFolder(String name, String uid, String parentId) {
        this();
        this.name = name;
        this.folderName = name;
        this.uid = uid;
        this.parentId = parentId;
    }

    /**
     * Resets state to 1 and prefers name over newName: with name null and newName "B", folderName
     * becomes "B"; with both null it stays null.
     */
    public void resolveName() {
        this.state = 1;

        if (this.name != null) {
            this.folderName = this.name;
        } else {
            this.folderName = this.newName;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in WenkuFolderCreator; name, newName, folderSource,
        // createTime, syncTime, folderKey, sortIndex and type are not written.
        dest.writeString(folderName);
        dest.writeString(folderId);
        dest.writeString(parentId);
        dest.writeInt(state);
        dest.writeString(uid);
        dest.writeLong(modifyTime);
        dest.writeInt(folderNum);
        dest.writeInt(docNum);
    }
    
    public static final Parcelable.Creator<WenkuFolder> CREATOR = new WenkuFolderCreator();
    
    @Override
	public boolean equals(Object o) {
        if (o != null && o instanceof WenkuFolder) {
        	WenkuFolder wo = (WenkuFolder)o;
			// Compares only the id, the display name and the two counts, so folders that differ
			// only in uid, parent or times are equal.
			if (folderId.equals(wo.folderId)
					&& (folderName == null ? wo.folderName == null : folderName.equals(wo.folderName)) 
					&& docNum == wo.docNum
                        && folderNum == wo.folderNum) {
                return true;
            }
        }

        return false;
    }
    
    @Override
	public int hashCode() {
        // A constant value agrees with equals for any pair of folders.
        return 0;
    }

    @Override
    public String toString() {
        return "mState:" + state + ", mFolderId:" + folderId + ", mFolderName:" + folderName + ", mFolderNum:" + folderNum + ", mDocNum:"
                + docNum + ", mModifyTime:" + modifyTime + ", mSyncTime:" + syncTime + ", mPFolderId:" + parentId +", uid:"+uid;
    }
}
