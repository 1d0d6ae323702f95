/*
 * Holds per-channel overrides for one share: a description, a page URL and a content type, where a
 * content type of -1 keeps the base value.
 */
package com.baidu.chengpian.shareservicecomponent.h5;

import java.io.Serializable;

/**
 * 平台差异化分享内容
 */
public class H5ExtraShareBean implements Serializable {
    public static final long serialVersionUID = -6330841192162287427L;
    /**
     * 内容描述，配合title分别控制
     */
    public String desc;
    /**
     * 页面URL
     */
    public String webUrl;
    /**
     * 内容类型，-1 表示沿用 H5ShareBean 的值
     */
    public int contentType = -1;

}
