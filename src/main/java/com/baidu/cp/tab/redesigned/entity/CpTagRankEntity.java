/*
 * Holds a tag-ranking response as parsed by fastjson: a status code and message, and a data block
 * with ranked tag items and a ranking page URL. Every nested bean is Serializable, so the whole
 * tree can go through Java serialization.
 */
package com.baidu.cp.tab.redesigned.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CpTagRankEntity implements Serializable {

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    public static final long serialVersionUID = 7450222940446967691L;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;


    public static class DataBean implements Serializable {


        public static final long serialVersionUID = 6066132536552043899L;
        @JSONField(name = "list")
        public List<TagRankItem> list;
        @JSONField(name = "rankUrl")
        public String rankUrl;
        /**
         * This field has no JSON name annotation and starts false for each new DataBean.
         */
        public boolean arrowExposed = false;


    }

    public static class TagRankItem implements Serializable {

        public static final long serialVersionUID = 4518498575597154486L;
        @JSONField(name = "coverImage")
        public String coverImage;
        /**
         * If the rank or tagId key is absent, that field stays 0.
         */
        @JSONField(name = "rank")
        public int rank;
        @JSONField(name = "tagId")
        public int tagId;
        @JSONField(name = "tagName")
        public String tagName;
        @JSONField(name = "topicUrl")
        public String topicUrl;
    }

    public static class StatusBean implements Serializable {


        public static final long serialVersionUID = 2710601077237854822L;
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
