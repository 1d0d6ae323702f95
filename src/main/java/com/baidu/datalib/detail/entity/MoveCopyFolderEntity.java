/*
 * Holds a parsed JSON reply: a data part with an int status, and a status part with a code and a
 * message.
 */
package com.baidu.datalib.detail.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MoveCopyFolderEntity  implements Serializable {
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean  implements Serializable {

        @JSONField(name = "status")
        public int status;

    }

    public static class StatusBean  implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

    }
}
