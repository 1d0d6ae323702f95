/*
 * Fastjson target for the media browse response. Data holds a total and the media items, and
 * Status holds a message and code.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 用于浏览音视频
 */
public class MediaBrowseResponse implements Serializable {

    @JSONField(name = "data")
    public Data data;
    @JSONField(name = "status")
    public Status status;


    public static class Data implements Serializable {

        /**
         * Boxed, so total is null rather than 0 when the key is missing.
         */
        @JSONField(name = "total")
        public Integer total;
        /**
         * Filled from the JSON key audioList, even though the field is named list.
         */
        @JSONField(name = "audioList")
        public List<MediaItemEntity> list;


    }

    public static class Status implements Serializable {

        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "code")
        public Integer code;


    }

}
