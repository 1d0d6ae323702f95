/*
 * Maps a fastjson response for a dynamic to its status object only, which carries a numeric code
 * and a message string.
 */
package com.baidu.wkcircle.detail.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EkCircleDynamicBean implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    public static class StatusBean implements Serializable{
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
