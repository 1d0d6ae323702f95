/*
 * Models the reply to a PPT template parse request. A status block carries an error code and a
 * message. A data block carries the bdjson string, a BOS cloud URL, the template size and a toast.
 * fastjson fills each public field from the JSON key named in its annotation.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @Description: ppt 模板解析，接口返回实体
 */
public class PptTemplateParseResponseBean implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public DataBean data;

    /**
     * Both sizes are primitive ints, so a reply without a width or height key leaves that field at
     * 0.
     */
    public static class TplInfoBean implements Serializable {
        /**
         * 宽度
         */
        @JSONField(name = "width")
        public int width;

        /**
         * 高度
         */
        @JSONField(name = "height")
        public int height;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "bdjson")
        public String bdjson;

        /**
         * bos 云端地址
         */
        @JSONField(name = "bosUrl")
        public String bosUrl;

        /**
         * ppt模板描述
         */
        @JSONField(name = "tplInfo")
        public TplInfoBean tplInfo;

        /**
         * 解析提示语
         */
        @JSONField(name = "toast")
        public String toast;
    }

    public static class StatusBean implements Serializable {
        /**
         * 错误码，解析的错误码
         */
        @JSONField(name = "code")
        public int code;

        /**
         * 错误提示
         */
        @JSONField(name = "msg")
        public String msg;
    }
}
