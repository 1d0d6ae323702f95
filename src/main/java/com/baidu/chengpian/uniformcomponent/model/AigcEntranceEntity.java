/*
 * Maps a JSON response with a status block holding a message and code, and a data block carrying
 * two show flags, a query string, a jump URL and a background value, using the fastjson key names
 * given by @JSONField.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AigcEntranceEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "msg")
        public String msg;
        /**
         * Boxed, so it stays null when the key is missing.
         */
        @JSONField(name = "code")
        public Integer code;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "isShowV2")
        public int isShowV2;
        @JSONField(name = "isShow")
        public int isShow;
        @JSONField(name = "query")
        public String query;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        @JSONField(name = "background")
        public String background;

    }
}
