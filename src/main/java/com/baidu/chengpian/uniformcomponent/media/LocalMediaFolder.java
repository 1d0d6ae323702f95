/*
 * Describes one media folder with its display name, cover and thumbnail paths, item count,
 * selection and pin flags, sort order and the LocalMedia items it holds, and carries it across
 * Android Parcels. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, or every later value is read from the wrong bytes. CREATOR hands reconstruction to
 * LocalMediaFolderCreator, which calls that constructor.
 */
package com.baidu.chengpian.uniformcomponent.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class LocalMediaFolder implements Parcelable {
    public String folderName;
    public String coverPath;
    public String thumbPath;
    public int imageCount;
    public boolean pinned;
    public boolean selected;
    /**
     * Starts at -1 until setBucketId or the Parcel constructor assigns a real id.
     */
    public long bucketId = -1;
    public ArrayList<LocalMedia> medias = new ArrayList<>();
    public int sortOrder = 1;

    /**
     * Falls back to a fresh empty list when medias is null, for example after setMedias(null) or
     * after unparceling a null list; items added to that fallback list are not kept in the folder.
     */
    public ArrayList<LocalMedia> getMedias() {
        return medias == null ? new ArrayList<>() : medias;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * Null and empty names both map to "unknown", so callers always get non-empty text.
     */
    public String getFolderName() {
        return TextUtils.isEmpty(folderName) ? "unknown" : folderName;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public void setMedias(ArrayList<LocalMedia> medias) {
        this.medias = medias;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public LocalMediaFolder(Parcel in) {
        this.bucketId = in.readLong();
        this.folderName = in.readString();
        this.coverPath = in.readString();
        this.thumbPath = in.readString();
        this.imageCount = in.readInt();
        this.selected = in.readByte() != 0;
        this.medias = in.createTypedArrayList(LocalMedia.CREATOR);
        this.sortOrder = in.readInt();
        this.pinned = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.bucketId);
        dest.writeString(this.folderName);
        dest.writeString(this.coverPath);
        dest.writeString(this.thumbPath);
        dest.writeInt(this.imageCount);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.medias);
        dest.writeInt(this.sortOrder);
        dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
    }

    public LocalMediaFolder() {
    }

    public static final Parcelable.Creator<LocalMediaFolder> CREATOR = new LocalMediaFolderCreator();
}
