/*
 * Holds an image entry read from JSON (url, width and height as strings), plus a compressed URL
 * and a drawable set in code. checkImgResource reports whether that drawable can still be drawn.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommunityImageEntity implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 2389108778143400186L;

    /**
     * 查图
     */
    @JSONField(name = "url")
    public String url;
    // 剪切的url
    public String compressedUrl;
    @JSONField(name = "width")
    public String width;
    @JSONField(name = "height")
    public String height;

    public Drawable imgResource;


    /**
     * Null gives false. A BitmapDrawable passes only if its bitmap is non-null and not recycled.
     * Any other Drawable type returns true unchecked.
     */
    public boolean checkImgResource() {
        if (imgResource == null) {
            return false;
        }
        // 只有 Bitmap 存在且未回收时才可用
        if (imgResource instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) imgResource).getBitmap();
            return bitmap != null && !bitmap.isRecycled();
        }
        return true;
    }
}
