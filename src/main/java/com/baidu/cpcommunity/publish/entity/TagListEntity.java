/*
 * Maps a tag list response. The status field holds code and msg, and data holds the list of tags.
 * fastjson binds each tag from its id, tag, url, hot and view_type keys. SaveTagEntity also uses
 * TagEntity as its list element type.
 */
package com.baidu.cpcommunity.publish.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TagListEntity implements Serializable {
    public static final long serialVersionUID = 3181646505422990699L;

    @JSONField(name = "status")
    public StatusEntity status;

    @JSONField(name = "data")
    public List<TagEntity> data;

    public static class TagEntity implements Serializable {

        public static final long serialVersionUID = 2779135175453883383L;
        /**
         * id
         */
        @JSONField(name = "id")
        public long id;

        /**
         * 标签
         */
        @JSONField(name = "tag")
        public String tag;

        /**
         * 跳转地址
         */
        @JSONField(name = "url")
        public String url;

        /**
         * 热度
         */
        @JSONField(name = "hot")
        public String hot;

        /**
         * Bound from the snake-case view_type key, because the JSON name differs from the Java
         * field name.
         */
        @JSONField(name = "view_type")
        public int viewType;
    }

    public static class StatusEntity implements Serializable {

        public static final long serialVersionUID = 2370339275364462094L;
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
