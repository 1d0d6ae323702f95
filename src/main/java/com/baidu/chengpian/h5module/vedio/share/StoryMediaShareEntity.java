/*
 * A serializable model for a share-info response parsed with fastjson. It has a status block with
 * a code and a message, and a data block with the share text, link, title, sharer name and avatar,
 * a cover list and page data.
 */
package com.baidu.chengpian.h5module.vedio.share;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class StoryMediaShareEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        /**
         * Integer rather than int, so it stays null when the key is absent.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        @JSONField(name = "cardContent")
        public String cardContent;
        @JSONField(name = "content")
        public String content;
        /**
         * needGenVideo and pageCount are kept as strings, so callers must parse them.
         */
        @JSONField(name = "needGenVideo")
        public String needGenVideo;
        @JSONField(name = "pageCount")
        public String pageCount;
        @JSONField(name = "shareLink")
        public String shareLink;
        @JSONField(name = "shareUname")
        public String shareUname;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "shareAvatar")
        public String shareAvatar;
        @JSONField(name = "cover")
        public List<String> cover;
        /**
         * 保存本地图标地址的字段，不需要解析
         */
        public String localIconPath;
    }
}
