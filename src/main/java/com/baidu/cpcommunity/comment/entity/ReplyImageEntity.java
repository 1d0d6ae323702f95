/*
 * Holds one comment-area image: a local path, a picture URL, a string type, an int fromType, and
 * width and height as strings.
 */
package com.baidu.cpcommunity.comment.entity;

import java.io.Serializable;

/**
 * 评论区图片实体类
 */
public class ReplyImageEntity implements Serializable {

    public static final long serialVersionUID = 2118871069459080208L;

    // 是local类型
    public static final int TYPE_LOCAL = 1;
    // 是图集类型
    public static final int TYPE_PIC_ATLAS = 2;

    public String localPath;
    public String type;
    public int fromType;
    public String picUrl;
    public String width;
    public String height;

    /**
     * 初始化类型为默认值 "0"
     */
    public ReplyImageEntity() {
        // Without this line, type would start as null; it reads "0" until something sets it.
        type = "0";
    }
}
