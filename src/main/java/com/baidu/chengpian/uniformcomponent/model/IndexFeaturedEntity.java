/*
 * Models a JSON response of featured keywords for the home page as plain public fields. Fastjson
 * maps the "data" and "status" objects onto the nested beans, using the key named in each
 * JSONField annotation. The data bean holds a title, a mode string and a list of entries. The
 * status bean holds a code and a message.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 精选关键词实体类
 */
public class IndexFeaturedEntity implements Serializable {
    public static final long serialVersionUID = -5890433188886621277L;

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable{
        public static final long serialVersionUID = -8574338913776523L;

        @JSONField(name = "name")
        public String featuredName;

        @JSONField(name = "umode")
        public String umode;

        @JSONField(name = "list")
        public List<FeaturedListBean> featuredList;

        public static class FeaturedListBean implements Serializable{
            public static final long serialVersionUID = 163010775777565234L;

            @JSONField(name = "anchor")
            public String anchor;
            @JSONField(name = "cover")
            public String cover;
            @JSONField(name = "name")
            public String name;
            @JSONField(name = "tag")
            public String tag;
            @JSONField(name = "cid1")
            public String mCid1;
            @JSONField(name = "cid2")
            public String mCid2;
            @JSONField(name = "type")
            public String mType;

            /**
             * Has no JSONField annotation, so any binding uses the Java field name as the key. It
             * starts false for every entry whose JSON lacks that key.
             */
            public boolean isReported = false;
        }
    }

    public static class StatusBean implements Serializable{
        public static final long serialVersionUID = -3689079586045484346L;

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }
}
