/*
 * Describes one local media item: its source and provider ids, original, real, compressed,
 * cropped, absolute and sandbox paths, type, size, dimensions, crop geometry and status flags. It
 * travels between components as a Parcelable, and the Parcel constructor must read fields in the
 * same order writeToParcel writes them. Two items count as equal when any one of path, realPath or
 * sourceId matches, and each equals call records the matched item in lastMatch.
 */
package com.baidu.chengpian.uniformcomponent.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LocalMedia implements Parcelable {
    /**
     * Delegates to LocalMediaCreator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<LocalMedia> CREATOR = new LocalMediaCreator();

    public long sourceId;

    /**
     * 在ContentProvider中的ID
     */
    public long mediaId;

    /**
     * 原始图片的路径
     */
    public String path;

    /**
     * 原始文件的路径
     */
    public String realPath;

    /**
     * 原图Uri
     */
    public String originalPath;

    /**
     * 经过压缩处理后的图片
     */
    public String compressPath;

    /**
     * 经过裁剪后的图片路径
     */
    public String cutPath;

    /**
     * LocalMedia File Name
     */
    public String fileName;

    /**
     * the media's mimeType
     */
    public String mimeType;

    /**
     * the album bucket name at this image in.
     */
    public String bucketName;

    /**
     * the time image to create.
     */
    public long dateAdded;

    /**
     * is or not to original image.
     */
    public boolean original;

    /**
     * is or not to cut image.
     */
    public boolean cut;

    /**
     * the media width.
     */
    public int width;

    /**
     * the media height.
     */
    public int height;

    /**
     * the absolute file path .
     */
    public String absolutePath;

    /**
     * the image orientation .
     */
    public int orientation;

    /**
     * whether or not media is compressed.
     */
    public boolean compressed;

    /**
     * whether or not media is selected.
     */
    public boolean selected;

    /**
     * the media crop width.
     */
    public int cropWidth;

    /**
     * the media crop height.
     */
    public int cropHeight;

    /**
     * the media crop LeftTopX.
     */
    public int cropX;

    /**
     * the media crop LeftTopY.
     */
    public int cropY;

    /**
     * the media crop offset X.
     */
    public int cropOffsetX;

    /**
     * the media crop offset Y.
     */
    public int cropOffsetY;

    /**
     * the media crop aspect ratio.
     */
    public float cropRatio;

    /**
     * the media file to length.
     */
    public long size;

    /**
     * the media file to insert.
     */
    public boolean inserted;

    /**
     * the media file to other extension.
     */
    public String customData;

    /**
     * the media to has sandbox path
     */
    public String sandboxPath;

    /**
     * Set by equals to the object just compared when they match, or null when they don't. It is
     * overwritten on every call and is not written to the Parcel.
     */
    public LocalMedia lastMatch;

    public long dateModified;

    public String extra;

    public boolean edited;

    public boolean pending;

    public boolean favorite;

    /**
     * mediaId starts at -1, while sourceId and all other numbers start at 0.
     */
    public LocalMedia() {
        mediaId = -1;
    }

    public static LocalMedia create() {
        return new LocalMedia();
    }

    /**
     * mediaId is set to -1 first, but the value read from the parcel replaces it. mediaId comes
     * late in the stream, after sandboxPath rather than near sourceId, matching writeToParcel's
     * order.
     */
    public LocalMedia(Parcel in) {
        mediaId = -1;
        this.sourceId = in.readLong();
        this.path = in.readString();
        this.realPath = in.readString();
        this.originalPath = in.readString();
        this.compressPath = in.readString();
        this.cutPath = in.readString();
        this.fileName = in.readString();
        this.mimeType = in.readString();
        this.bucketName = in.readString();
        this.dateAdded = in.readLong();
        this.original = in.readByte() != 0;
        this.cut = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.absolutePath = in.readString();
        this.orientation = in.readInt();
        this.compressed = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.cropWidth = in.readInt();
        this.cropHeight = in.readInt();
        this.cropX = in.readInt();
        this.cropY = in.readInt();
        this.cropOffsetX = in.readInt();
        this.cropOffsetY = in.readInt();
        this.cropRatio = in.readFloat();
        this.size = in.readLong();
        this.inserted = in.readByte() != 0;
        this.customData = in.readString();
        this.sandboxPath = in.readString();
        this.mediaId = in.readLong();
        this.dateModified = in.readLong();
        this.extra = in.readString();
        this.edited = in.readByte() != 0;
        this.pending = in.readByte() != 0;
        this.favorite = in.readByte() != 0;
    }

    /**
     * the media Id
     */
    public long getMediaId() {
        return mediaId;
    }

    /**
     * 压缩后的图片
     */
    public String getCompressPath() {
        return compressPath;
    }

    /**
     * 裁剪后的图片
     */
    public String getCutPath() {
        return cutPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getSourceId() {
        return sourceId;
    }

    /**
     * Any single match is enough. For example, two items with paths "/a" and "/b" but both
     * realPath null are equal, because TextUtils.equals treats two nulls as equal. So are two
     * items that both keep the default sourceId of 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalMedia)) {
            return false;
        }
        LocalMedia media = (LocalMedia) o;
        boolean same = TextUtils.equals(getPath(), media.getPath())
                || TextUtils.equals(getRealPath(), media.getRealPath())
                || getSourceId() == media.getSourceId();
        // Records the matched item as a side effect, so lastMatch changes even on a call that
        // returns false.
        lastMatch = same ? media : null;
        return same;
    }

    /**
     * the absolute file path.
     */
    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    /**
     * the LocalMedia  original path or to crop
     */
    public String getPath() {
        return path;
    }

    /**
     * Joins path, realPath and sourceId as text and hashes the result. Nulls become "null", so
     * path "a", realPath null and sourceId 5 hash the string "anull5".
     */
    @Override
    public int hashCode() {
        return (getPath() + getRealPath() + getSourceId()).hashCode();
    }

    /**
     * the LocalMedia  of real path.
     */
    public String getRealPath() {
        return realPath;
    }

    /**
     * Is or not compressed.
     */
    public boolean isCompressed() {
        // True only when the compressed flag is set and compressPath is non-null and non-empty.
        // The flag alone does not count.
        return compressed && !TextUtils.isEmpty(getCompressPath());
    }

    /**
     * is or not  cropped.
     */
    public boolean isCut() {
        // Like isCompressed: the cut flag needs a non-empty cutPath to report true.
        return cut && !TextUtils.isEmpty(getCutPath());
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    /**
     * Writes booleans as one byte each (1 or 0), which the Parcel constructor reads back as true
     * when the byte is non-zero. The order here fixes the read order there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sourceId);
        dest.writeString(this.path);
        dest.writeString(this.realPath);
        dest.writeString(this.originalPath);
        dest.writeString(this.compressPath);
        dest.writeString(this.cutPath);
        dest.writeString(this.fileName);
        dest.writeString(this.mimeType);
        dest.writeString(this.bucketName);
        dest.writeLong(this.dateAdded);
        dest.writeByte((byte) (this.original ? 1 : 0));
        dest.writeByte((byte) (this.cut ? 1 : 0));
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.absolutePath);
        dest.writeInt(this.orientation);
        dest.writeByte((byte) (this.compressed ? 1 : 0));
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeInt(this.cropWidth);
        dest.writeInt(this.cropHeight);
        dest.writeInt(this.cropX);
        dest.writeInt(this.cropY);
        dest.writeInt(this.cropOffsetX);
        dest.writeInt(this.cropOffsetY);
        dest.writeFloat(this.cropRatio);
        dest.writeLong(this.size);
        dest.writeByte((byte) (this.inserted ? 1 : 0));
        dest.writeString(this.customData);
        dest.writeString(this.sandboxPath);
        dest.writeLong(this.mediaId);
        dest.writeLong(this.dateModified);
        dest.writeString(this.extra);
        dest.writeByte((byte) (this.edited ? 1 : 0));
        dest.writeByte((byte) (this.pending ? 1 : 0));
        dest.writeByte((byte) (this.favorite ? 1 : 0));
    }
}
