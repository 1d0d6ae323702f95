/*
 * Reads only the status object of a JSON response; the primitive mCode becomes 0 when the code key
 * is missing.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 描述：错误信息
 */
public class BasicErrorModel implements Serializable {
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }
}
