/*
 * Maps a JSON response onto plain public fields through fastjson, with each @JSONField naming the
 * JSON key the field is bound to. The root holds a status block (code and msg) and a data block,
 * and data in turn holds view, download and collect counters plus a list of documents. Every class
 * implements Serializable, so the whole tree can go through Java serialization.
 */
package com.baidu.chengpian.h5module.view.action;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class OnlineH5DataLibEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;


    public static class StatusBean implements Serializable {

        /**
         * Boxed Integer, so code is null when the key is absent, unlike the int counters below.
         */
        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;

    }

    public static class DataBean implements Serializable {

        @JSONField(name = "subtitle")
        public SubtitleBean subtitle;

        @JSONField(name = "docList")
        public List<DocListBean> docList;

        public static class SubtitleBean implements Serializable {

            /**
             * Primitive counters stay 0 when their key is missing from the payload.
             */
            @JSONField(name = "viewCnt")
            public int viewCnt;
            @JSONField(name = "downloadCnt")
            public int downloadCnt;
            @JSONField(name = "collectCnt")
            public int collectCnt;

        }

        public static class DocListBean implements Serializable {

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

            public boolean isOffline = false;
            //是否进行过数据上报
            public boolean hasStatistics = false;
        }

    }
}
