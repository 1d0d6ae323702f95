/*
 * Holds one local media entry as public fields with accessors: its paths, MIME type, size,
 * dimensions, crop settings, and selection and compression flags. Entries are flattened by
 * writeToParcel and rebuilt through CREATOR, a CpLocalMediaCreator that calls the Parcel
 * constructor. The two must keep the same field order. equals treats two entries as the same when
 * their path, real path or media id match, and it records the other entry in matchedMedia.
 * hashCode is constant, so hashed collections can still find entries that are equal by any of
 * those keys.
 */
package com.baidu.chengpian.uniformcomponent.media;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

@SuppressLint("ParcelCreator")
public class CpLocalMedia implements IGalleryItemData {
    public long mediaId;
    public String path;
    public String realPath;
    public String fileName;
    public String displayName;
    public String mimeType;
    public String originalPath;
    public String folderName;
    public String uri;
    public String cropPath;
    public String androidQPath;
    public long dateAdded;
    public boolean isSelected;
    public boolean isCompressed;
    public int sortOrder;
    public int number;
    public String compressPath;
    public int mediaType;
    public boolean isCutEnabled;
    public boolean isCompressEnabled;
    public int width;
    public int height;
    public int cropOffsetX;
    public int cropOffsetY;
    public int cropAspectX;
    public int cropAspectY;
    public float aspectRatio;
    public long duration;
    public boolean original;
    /**
     * Starts at -1 and keeps that value until it is set or read from a parcel.
     */
    public long position = -1;
    public String sandboxPath;
    /**
     * Set by each equals call to the entry it matched, or to null when the comparison fails. It is
     * not written to the parcel.
     */
    public CpLocalMedia matchedMedia;
    // 文件大小
    public long fileSize;
    public String extra;
    public boolean edited;
    public boolean isVideo;
    public boolean isWebp;

    /**
     * Leaves every field at its Java default, except position, which starts at -1.
     */
    public CpLocalMedia() {
    }

    /**
     * Reads fields in exactly the order and types that writeToParcel writes them. If one field is
     * added, dropped or moved without the same change on the other side, every later field
     * receives the wrong bytes. Booleans arrive as bytes, and any nonzero value means true.
     */
    public CpLocalMedia(Parcel parcel) {
        this.mediaId = parcel.readLong();
        this.path = parcel.readString();
        this.realPath = parcel.readString();
        this.displayName = parcel.readString();
        this.mimeType = parcel.readString();
        this.fileName = parcel.readString();
        this.originalPath = parcel.readString();
        this.folderName = parcel.readString();
        this.uri = parcel.readString();
        this.cropPath = parcel.readString();

        this.dateAdded = parcel.readLong();
        this.isSelected = parcel.readByte() != 0;
        this.isCompressed = parcel.readByte() != 0;
        this.sortOrder = parcel.readInt();
        this.number = parcel.readInt();
        this.compressPath = parcel.readString();
        this.mediaType = parcel.readInt();
        this.isCutEnabled = parcel.readByte() != 0;
        this.isCompressEnabled = parcel.readByte() != 0;
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.cropOffsetX = parcel.readInt();
        this.cropOffsetY = parcel.readInt();
        this.cropAspectX = parcel.readInt();
        this.cropAspectY = parcel.readInt();
        this.aspectRatio = parcel.readFloat();
        this.duration = parcel.readLong();
        this.original = parcel.readByte() != 0;
        this.sandboxPath = parcel.readString();
        this.androidQPath = parcel.readString();
        // Read after androidQPath, not in declaration order, because this is where writeToParcel
        // puts it.
        this.position = parcel.readLong();
        this.fileSize = parcel.readLong();
        this.extra = parcel.readString();
        this.edited = parcel.readByte() != 0;
        this.isVideo = parcel.readByte() != 0;
        this.isWebp = parcel.readByte() != 0;
    }


    /**
     * These three fields are not written to the parcel, so after a round trip they come back null.
     */
    public String url;
    public String videoUrl;
    public String uploadUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public long getPosition() {
        return position;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static CpLocalMedia create() {
        return new CpLocalMedia();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    @Override
    public int describeContents() {
        // Returns 0, which tells the framework that the flattened data carries no file
        // descriptors.
        return 0;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    public long getMediaId() {
        return mediaId;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getAndroidQPath() {
        return androidQPath;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUri() {
        return uri;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing order sets the layout that the Parcel constructor reads back. Booleans go out as
        // a 1 or 0 byte, and matchedMedia, url, videoUrl and uploadUrl are left out.
        dest.writeLong(mediaId);
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(displayName);
        dest.writeString(mimeType);
        dest.writeString(fileName);
        dest.writeString(originalPath);
        dest.writeString(folderName);
        dest.writeString(uri);
        dest.writeString(cropPath);
        dest.writeLong(dateAdded);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isCompressed ? 1 : 0));
        dest.writeInt(sortOrder);
        dest.writeInt(number);
        dest.writeString(compressPath);
        dest.writeInt(mediaType);
        dest.writeByte((byte) (isCutEnabled ? 1 : 0));
        dest.writeByte((byte) (isCompressEnabled ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(cropOffsetX);
        dest.writeInt(cropOffsetY);
        dest.writeInt(cropAspectX);
        dest.writeInt(cropAspectY);
        dest.writeFloat(aspectRatio);
        dest.writeLong(duration);
        dest.writeByte((byte) (original ? 1 : 0));
        dest.writeString(sandboxPath);
        dest.writeString(androidQPath);
        dest.writeLong(position);
        dest.writeLong(fileSize);
        dest.writeString(extra);
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (isWebp ? 1 : 0));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CpLocalMedia)) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal, so two entries with null paths match. A null
        // real path or a mediaId that is still 0 never counts as a match.
        CpLocalMedia other = (CpLocalMedia) obj;
        // equal when path, real path or media id match; the match is remembered
        boolean isEquals = TextUtils.equals(this.getPath(), other.getPath()) ||
                (this.getRealPath() != null && TextUtils.equals(this.getRealPath(), other.getRealPath())) ||
                (this.getMediaId() != 0 && this.getMediaId() == other.getMediaId());
        // Every call overwrites matchedMedia, so a failed comparison clears an earlier match. For
        // example, two entries with different paths but the same media id 42 are equal, and the
        // receiver's matchedMedia becomes the other entry.
        matchedMedia = isEquals ? other : null;
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Equality may rest on any one of three keys, so no single key can feed the hash without
        // splitting equal entries; all entries share one hash code.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. It passes the
     * parcel on to the Parcel constructor.
     */
    public static final Parcelable.Creator<CpLocalMedia> CREATOR = new CpLocalMediaCreator();
}
