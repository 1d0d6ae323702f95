/*
 * Holds one album folder of local media and carries it across Android Parcels: its bucket id,
 * display name, cover and directory paths, item count, selection and visibility flags, folder type
 * and the list of media inside it. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so a field added to one must be added at the same position in the
 * other.
 */
package com.baidu.chengpian.uniformcomponent.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class CpLocalMediaFolder implements Parcelable {
    /**
     * Delegates to CpLocalMediaFolderCreator, which builds each folder through the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<CpLocalMediaFolder> CREATOR = new CpLocalMediaFolderCreator();

    public long bucketId;

    public String name;

    public String coverPath;

    public String dirPath;

    public int imageCount;

    public boolean selected;

    public ArrayList<CpLocalMedia> medias;

    public int folderType;

    public boolean visible;

    /**
     * Starts with bucketId -1, an empty media list and folderType 1; name and paths stay null
     * until set.
     */
    public CpLocalMediaFolder() {
        this.bucketId = -1;
        this.medias = new ArrayList<>();
        this.folderType = 1;
    }

    /**
     * The defaults are assigned first and then overwritten by the parcel values, read in
     * writeToParcel's order. A null list written by writeTypedList comes back null here.
     */
    public CpLocalMediaFolder(Parcel in) {
        this.bucketId = -1;
        this.medias = new ArrayList<>();
        this.folderType = 1;
        this.bucketId = in.readLong();
        this.name = in.readString();
        this.coverPath = in.readString();
        this.dirPath = in.readString();
        this.imageCount = in.readInt();
        this.selected = in.readByte() != 0;
        this.medias = in.createTypedArrayList(CpLocalMedia.CREATOR);
        this.folderType = in.readInt();
        this.visible = in.readByte() != 0;
    }

    /**
     * When medias is null, this returns a new empty list each time, so items added to that list
     * are not kept in the folder.
     */
    public ArrayList<CpLocalMedia> getMedias() {
        if (this.medias == null) {
            return new ArrayList<CpLocalMedia>();
        }
        return this.medias;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * A null or empty name is shown as "unknown"; the stored field is left unchanged.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "unknown" : name;
    }

    public int getImageCount() {
        return imageCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.bucketId);
        dest.writeString(this.name);
        dest.writeString(this.coverPath);
        dest.writeString(this.dirPath);
        dest.writeInt(this.imageCount);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        // Each element is written through its own writeToParcel and read back through
        // CpLocalMedia.CREATOR.
        dest.writeTypedList(this.medias);
        dest.writeInt(this.folderType);
        dest.writeByte((byte) (this.visible ? 1 : 0));
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public void setMedias(ArrayList<CpLocalMedia> media) {
        this.medias = media;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
