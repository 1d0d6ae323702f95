/*
 * Maps the reply that lists recommended comments. data holds a list of RecCommentBean items, each
 * with one content string, and status holds code and msg. Fastjson builds the list from the JSON
 * array under data.list.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CommunityRecCommentListEntity implements Serializable {

    public static final long serialVersionUID = 894702952747878325L;
    /**
     * data : {"list":[{"content":"string"}]}
     * status : {"code":0,"msg":"string"}
     */
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    /**
     * list stays null, not empty, when the reply has no list key, so code that iterates it must
     * handle null.
     */
    public static class DataBean implements Serializable {

        public static final long serialVersionUID = 4662113365878541032L;

        /**
         * list : [{"content":"string"}]
         */
        @JSONField(name = "list")
        public List<RecCommentBean> list;

    }

    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = -7644890577765339380L;

        /**
         * code : 0
         * msg : string
         */
        @JSONField(name = "code")
        public int    code;
        @JSONField(name = "msg")
        public String msg;
    }

    /**
     * Holds one recommended comment; only its content text is mapped.
     */
    public static class RecCommentBean implements Serializable {

        public static final long serialVersionUID = 320011498032992957L;

        /**
         * content : string
         */
        @JSONField(name = "content")
        public String content;

    }
}
