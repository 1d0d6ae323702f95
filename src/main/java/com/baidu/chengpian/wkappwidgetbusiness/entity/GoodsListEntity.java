/*
 * Maps a JSON response holding a status and a list of goods entries onto plain serializable
 * fields. Fastjson annotations bind each field to its JSON key. Callers read status.code and msg,
 * then walk data.list for each entry's doc id, type, cover URLs and PC flag.
 */
package com.baidu.chengpian.wkappwidgetbusiness.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GoodsListEntity implements Serializable {
    public static final long serialVersionUID = 2633330122312141360L;

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = 521738784572410447L;

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 1831645316507397945L;

        @JSONField(name = "list")
        public List<ListEntity> list;
    }

    /**
     * One entry of the list. coverUrlResize and coverUrl are read from two separate keys. When a
     * key is absent, its int or boolean field keeps the Java default of 0 or false.
     */
    public static class ListEntity implements Serializable {
        public static final long serialVersionUID = 5796745529172700218L;

        @JSONField(name = "showDocId")
        public String showDocId;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "coverUrlResize")
        public String coverUrlResize;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "isPCCompatible")
        public boolean isPCCompatible;
    }
}
