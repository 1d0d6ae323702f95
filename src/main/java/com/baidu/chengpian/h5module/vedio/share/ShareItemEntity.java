/*
 * A serializable share-target entry holding a display title, an id taken from the
 * STORY_MEDIA_SHARE_* constants below, and a drawable resource id for its icon; the share views
 * build these and the list adapter renders them.
 */
package com.baidu.chengpian.h5module.vedio.share;

import java.io.Serializable;

public class ShareItemEntity implements Serializable {
    public String title;
    public int id;
    /**
     * A drawable resource id, which the adapter applies as the icon view's background.
     */
    public int icon;

    public static final int STORY_MEDIA_SHARE_WX = 0;// 微信好友
    public static final int STORY_MEDIA_SHARE_PYQ = 1;// 朋友圈
    public static final int STORY_MEDIA_SHARE_QZONE = 2;// QQZone
    public static final int STORY_MEDIA_SHARE_QQ = 3;// QQ
    public static final int STORY_MEDIA_SHARE_WEIBO = 4;// 微博
    public static final int STORY_MEDIA_SHARE_RULIU = 5;// 如流
    public static final int STORY_MEDIA_SHARE_XIAOHONGSHU = 7;// 小红书
    public static final int STORY_MEDIA_SHARE_TIKTOK = 8;// 抖音
    public static final int STORY_MEDIA_SHARE_VIDEO = 9;// 视频
    public static final int STORY_MEDIA_SHARE_PIC = 10;// 图片
    public static final int STORY_MEDIA_SHARE_COPY_LINK = 11;// 复制链接
    public static final int STORY_MEDIA_SHARE_SAVE_GALLERY = 12;// 保存到图库
    public static final int STORY_MEDIA_SHARE_SHE_QU = 13;// 社区
}
