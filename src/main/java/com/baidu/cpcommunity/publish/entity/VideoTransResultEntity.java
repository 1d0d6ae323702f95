/*
 * Maps a transcode result response. The status field carries code and msg. The data field carries
 * the taskId and a nested result with the output's bosURL, coverURL, width and height. fastjson
 * binds each field by the JSON key named in its @JSONField annotation.
 */
package com.baidu.cpcommunity.publish.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/** 视频转码结果 **/
public class VideoTransResultEntity implements Serializable {

    public static final long serialVersionUID = -132136788835794655L;

    @JSONField(name = "status")
    public StatusEntity status;

    @JSONField(name = "data")
    public Data data;

    public static class StatusEntity implements Serializable {

        public static final long serialVersionUID = 3878617405820849002L;

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable {

        public static final long serialVersionUID = -8274038334385007781L;

        @JSONField(name = "taskId")
        public String taskId;

        @JSONField(name = "result")
        public Result result;
    }

    public static class Result implements Serializable {

        public static final long serialVersionUID = 5760126493947579931L;

        @JSONField(name = "bosURL")
        public String bosURL;

        /**
         * Width and height arrive as strings, unlike the int sizes in PublishEntity.Video, so they
         * need parsing to become ints.
         */
        @JSONField(name = "width")
        public String width;

        @JSONField(name = "height")
        public String height;

        @JSONField(name = "coverURL")
        public String coverURL;
    }
}
