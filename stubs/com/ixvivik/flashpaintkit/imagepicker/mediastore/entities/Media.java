// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.Media (not served by
// any registry): one picture of the media store, by content address and type.
package com.ixvivik.flashpaintkit.imagepicker.mediastore.entities;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    public final Uri uri;
    public final String mimeType;

    public Media(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    protected Media(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        mimeType = in.readString();
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return MimeType.GIF.mimeTypeName.equals(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(mimeType);
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
