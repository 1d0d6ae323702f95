/*
 * Fastjson target for the recommend list. Data carries a source label and items, each with a
 * title, id, type, count and cover image list. Status carries message and code.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 用于查询recommend列表
 */
public class RecommendResponse implements Serializable {

    @JSONField(name = "data")
    public Data data;
    @JSONField(name = "status")
    public Status status;

    public static class Data implements Serializable {

        @JSONField(name = "source")
        public String source;
        @JSONField(name = "dataList")
        public List<RecommendDataItem> dataList;

        /**
         * Static nested, so fastjson can build it without a Data instance.
         */
        public static class RecommendDataItem {
            /**
             * Field names drop the data prefix of the JSON keys; for example, dataTitle maps to
             * title.
             */
            @JSONField(name = "dataTitle")
            public String title;
            @JSONField(name = "dataId")
            public String id;
            /**
             * type and count are boxed and are null when omitted.
             */
            @JSONField(name = "dataType")
            public Integer type;
            @JSONField(name = "dataCount")
            public Integer count;
            @JSONField(name = "dataCovers")
            public List<String> covers;
        }

    }

    public static class Status implements Serializable {

        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "code")
        public Integer code;

    }
}
