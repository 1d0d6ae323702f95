/*
 * Lists share target codes as int constants and holds one share option's icon, title and id.
 */
package com.baidu.datalib.docedit.entity;

import java.io.Serializable;

public class PPTShareItemEntity implements Serializable {
    public static final int PPT_SHARE_WX = 0;
    public static final int PPT_SHARE_PYQ = 1;
    public static final int PPT_SHARE_QZONE = 2;
    public static final int PPT_SHARE_QQ = 3;
    public static final int PPT_SHARE_WEIBO = 4;
    /**
     * The codes jump from 5 to 7, leaving 6 unused, so they do not form a contiguous range and a
     * lookup sized by the number of constants would miss the higher codes.
     */
    public static final int PPT_SHARE_RULIU = 5;
    public static final int PPT_SHARE_XIAOHONGSHU = 7;
    public static final int PPT_SHARE_TIKTOK = 8;
    public static final int PPT_SHARE_VIDEO = 9;
    public static final int PPT_SHARE_PIC = 10;
    public static final int PPT_SHARE_COPY_LINK = 11;
    public static final int PPT_SHARE_SAVE_GALLERY = 12;
    public static final int PPT_SHARE_SHE_QU = 13;
    public static final int PPT_SHARE_PDF = 14;
    public static final int PPT_SHARE_EMAIL = 15;
    public static final int PPT_SHARE_MORE = 16;

    public int icon;
    public String title;
    public int id;
}
