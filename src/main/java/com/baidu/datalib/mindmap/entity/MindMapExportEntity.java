/*
 * Maps a JSON export response onto public fields through fastjson names: a data part that holds
 * the download link and a status part that holds a numeric code and message.
 */
package com.baidu.datalib.mindmap.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MindMapExportEntity implements Serializable {
    @JSONField(name = "data")
    public DataBean data;

    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {
        @JSONField(name = "download_link")
        public String downloadLink;
    }
    public static class StatusBean  implements Serializable {
        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }
}
