/*
 * Holds a JSON result with a status block (code, msg) and a data block whose only field is a chart
 * flag, each bound by fastjson's JSONField annotation.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AiDocEditChartIntentionEntity implements Serializable {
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
        /**
         * A missing key leaves this false.
         */
        @JSONField(name = "chart")
        public boolean chart;
    }
}
