/*
 * The reply envelope: fastjson places the "data" object in cachePageConfig and the "status" code
 * and message in StatusBean.
 */
package com.baidu.chengpian.h5module.webviewcache.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CachePageConfigResponse implements Serializable {

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }

    @JSONField(name = "data")
    public CachePageConfig cachePageConfig;

    @JSONField(name = "status")
    public StatusBean status;
}
