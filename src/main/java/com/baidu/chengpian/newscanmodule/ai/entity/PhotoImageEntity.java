/*
 * One image record read from the media store; an entry with type 1 is the placeholder at the head
 * of each album list and has no id, path or URI.
 */
package com.baidu.chengpian.newscanmodule.ai.entity;

import android.net.Uri;

import java.io.Serializable;

/**
 * 图片对象信息实体
 */

public class PhotoImageEntity implements Serializable {
    public String imageId;
    public Uri imageUri;
    public String imagePath;
    public String imageName;
    public int type; //1表示相册首位的占位条目  0为图片信息


    public PhotoImageEntity() {
    }

}
