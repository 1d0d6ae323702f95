package com.baidu.chengpian.uniformcomponent.protocol;

import android.os.Parcelable;

/**
 * One item the gallery shows and lets the user pick (a local picture or video, or an element of
 * the picture list), passed between pages as a Parcelable.
 */
public interface IGalleryItemData extends Parcelable {
}
