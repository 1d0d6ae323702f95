/*
 * Holds a fastjson-parsed response whose @JSONField names map JSON keys onto public fields. The
 * top level splits into a data object and a status object.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VCodeRefreshBean implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    /**
     * Error details appear here as err_no and err_msg. They are separate from the code and msg
     * that StatusBean carries.
     */
    public static class DataBean {
        @JSONField(name = "err_no")
        public int errNo;
        @JSONField(name = "err_msg")
        public String errMsg;
        @JSONField(name = "vcode_str")
        public String vcodeStr;
        @JSONField(name = "vcode_prefix")
        public String vcodePrefix;
        @JSONField(name = "imgurl")
        public String imgUrl;
    }

    /**
     * This is the top-level status block. Callers inspect it apart from the data payload.
     */
    public static class StatusBean {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
