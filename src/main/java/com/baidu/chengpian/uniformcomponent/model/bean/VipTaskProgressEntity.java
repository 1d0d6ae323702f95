/*
 * Parses a VIP task progress response: status carries the code and message, and data holds the
 * weekly tasks plus one open-VIP task. Both use VipTaskEntity, so one task model serves both
 * places; either field is null when its key is absent.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class VipTaskProgressEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable{

        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable{

        @JSONField(name = "weekTask")
        public List<VipTaskEntity> weekTask;

        @JSONField(name = "openVipTask")
        public VipTaskEntity openVipTask;

    }

}
