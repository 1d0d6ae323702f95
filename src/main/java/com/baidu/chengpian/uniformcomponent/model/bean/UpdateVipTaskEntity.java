/*
 * Maps the response to a VIP task update: a status part with code and message, and a data part
 * holding the resulting VipTaskEntity. The code is a primitive int, so a missing value reads as 0.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UpdateVipTaskEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        @JSONField(name = "task")
        public VipTaskEntity task;
    }
}
