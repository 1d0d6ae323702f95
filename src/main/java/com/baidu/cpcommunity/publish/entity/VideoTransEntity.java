/*
 * Maps the response to a video transcode request. The status field gives code and msg, and data
 * gives the taskId of the transcode. VideoTransResultEntity.Data carries a taskId field of the
 * same name and type.
 */
package com.baidu.cpcommunity.publish.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VideoTransEntity implements Serializable {

    public static final long serialVersionUID = 3479550004443214760L;

    @JSONField(name = "status")
    public StatusEntity status;

    @JSONField(name = "data")
    public Data data;

    public static class StatusEntity implements Serializable {

        public static final long serialVersionUID = -3810227103544004643L;

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable {

        public static final long serialVersionUID = 2091079939438070709L;

        /**
         * Kept as a String, the same type as the taskId in VideoTransResultEntity, so the value
         * can be passed along unchanged.
         */
        @JSONField(name = "taskId")
        public String taskId;
    }
}
