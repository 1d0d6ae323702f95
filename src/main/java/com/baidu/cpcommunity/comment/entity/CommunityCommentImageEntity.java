/*
 * Fastjson model of a comment image: a thumbnail and a large version, each with a url, width and
 * height, plus a type string.
 */
package com.baidu.cpcommunity.comment.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommunityCommentImageEntity implements Serializable {

    public static final long serialVersionUID = 7167937247941127296L;

    @JSONField(name = "thumb")
    public ThumbBean thumb;

    @JSONField(name = "large")
    public LargeBean large;

    @JSONField(name = "type")
    public String type;

    /**
     * Width and height are strings, so callers must parse them and handle empty or non-numeric
     * values.
     */
    public static class ThumbBean implements Serializable {

        public static final long serialVersionUID = -6446224828574108770L;

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "width")
        public String width;

        @JSONField(name = "height")
        public String height;

    }

    /**
     * Same fields as ThumbBean but a separate class, so the two are not interchangeable.
     */
    public static class LargeBean implements Serializable {

        public static final long serialVersionUID = -1184581907505491986L;

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "width")
        public String width;

        @JSONField(name = "height")
        public String height;

    }
}
