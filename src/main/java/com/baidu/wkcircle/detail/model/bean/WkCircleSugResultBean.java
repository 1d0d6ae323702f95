/*
 * Maps a fastjson response to a status code and message and a data object holding one URL string.
 */
package com.baidu.wkcircle.detail.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WkCircleSugResultBean implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;
    /**
     * This is typed as DataBean, so fastjson fills it directly; it is null when the response has
     * no data.
     */
    @JSONField(name = "data")
    public DataBean mData;

    public static class DataBean implements Serializable{

        @JSONField(name = "dataurl")
        public String dataUrl;

    }

    public static class StatusBean implements Serializable{

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

    }
}
