/*
 * Models the user-center data-library response for fastjson. A status block and a data block hold
 * the document list and subtitle counters. Each JSONField annotation ties a field to its JSON key.
 * Every class is Serializable, so instances can travel in Android bundles or intents.
 */
package com.baidu.chengpian.usercenter.main.view.widget.datalibguide;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class UserCenterDataLibEntity implements Serializable {
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class StatusBean implements Serializable {
        /**
         * Boxed Integer, so the code is null when the key is missing rather than 0.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "docList")
        public List<DocListBean> docList;
        @JSONField(name = "subtitle")
        public SubtitleBean subtitle;

        public static class DocListBean implements Serializable {
            @JSONField(name = "docId")
            public String docId;
            @JSONField(name = "from")
            public String from;
            /**
             * hasStatistics and isOffline carry no JSONField annotation, unlike their sibling
             * fields.
             */
            public boolean hasStatistics;
            public boolean isOffline;
            @JSONField(name = "showTime")
            public String showTime;
            @JSONField(name = "title")
            public String title;
            @JSONField(name = "type")
            public String type;
        }

        public static class SubtitleBean implements Serializable {
            /**
             * Primitive counters default to 0 when their keys are absent.
             */
            @JSONField(name = "collectCnt")
            public int collectCnt;
            @JSONField(name = "downloadCnt")
            public int downloadCnt;
            @JSONField(name = "viewCnt")
            public int viewCnt;
        }
    }
}
