/*
 * One album: its bucket name, a count of real images, and an image list that opens with a
 * placeholder entry.
 */
package com.baidu.chengpian.newscanmodule.ai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 图片集合对象信息实体
 */

public class PhotoAlbumEntity implements Serializable {
    public String bucketName;
    public int count;
    public List<PhotoImageEntity> imageList;

    public PhotoAlbumEntity() {
    }
}
