/*
 * Fastjson maps the merge response JSON onto this: a status block with message and code, and a
 * data block with an integer status.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 本地集合合并接口的响应
 */
public class LocalCollectionMergeEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;


    public static class StatusBean implements Serializable {
        @JSONField(name = "msg")
        public String msg;
        /**
         * Boxed, so code stays null when the JSON omits it.
         */
        @JSONField(name = "code")
        public Integer code;

    }

    public static class DataBean implements Serializable {
        /**
         * Primitive, so this status reads 0 when the key is absent.
         */
        @JSONField(name = "status")
        public int status;

    }

}
