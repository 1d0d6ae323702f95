/*
 * Declares the callbacks a reader view uses for embedded resources: images being loaded and
 * recycled, resolving a resource path from page and geometry values, and acting on, opening,
 * updating and loading a resource. Implementations supply all of the behaviour.
 */
package com.baidu.chengpian.bdreader.ui.listener;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;

import com.baidu.bdlayout.layout.entity.resource.WKResourceMetaStruct;

public interface BDReaderResourceListener {

    void onImageLoaded(ImageView imageView);

    void onImageRecycled(ImageView imageView);

    String resolveResourcePath(String res, int reader2Page, int w, Rect r, int parentIndex, int extra, int h);

    void onResourceAction(Context context, int type, WKResourceMetaStruct resource, Rect rect, int page, String data);

    void onResourceOpened(Context context, String data);

    void onResourceUpdated(String resId, float h, int w, String data, int resIdType);

    void loadResource(Context context, String data, String fileName, String resId, int resIdType, int w);

}
