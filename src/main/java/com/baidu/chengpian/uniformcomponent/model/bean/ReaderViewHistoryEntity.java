/*
 * Models a reader's viewing-history response for fastjson. It has a status block with a code and a
 * message, and a data block holding the list of viewed documents plus subtitle counts. Each
 * @JSONField name ties a field to its JSON key, and every nested class is Serializable, so the
 * whole tree can be serialized together.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ReaderViewHistoryEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        /**
         * Boxed Integer, so a response without a code key leaves it null instead of 0, and
         * unboxing it without a null check throws.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "docList")
        public List<DocInfoBean> docList;
        @JSONField(name = "subtitle")
        public SubtitleBean subtitle;
    }

    public static class SubtitleBean implements Serializable {
        @JSONField(name = "collectCnt")
        public int collectCnt;
        @JSONField(name = "downloadCnt")
        public int downloadCnt;
        @JSONField(name = "viewCnt")
        public int viewCnt;
    }

    public static class DocInfoBean implements Serializable {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "from")
        public String from;
        @JSONField(name = "showTime")
        public String showTime;
        @JSONField(name = "type")
        public String type;
        public boolean isOffline; // docList中是否包含离线阅读列表的标志，这个字段为自定义字段，非接口数据
    }
}
