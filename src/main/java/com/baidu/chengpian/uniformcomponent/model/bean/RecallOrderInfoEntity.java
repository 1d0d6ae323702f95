/*
 * Maps a status/data JSON response through fastjson, with an OrderInfo payload under data; the
 * Integer code stays null when its key is absent.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RecallOrderInfoEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public OrderInfo data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

}
