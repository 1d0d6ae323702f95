/*
 * Maps a hybrid-module configuration response in which "data" is a list of DataBean entries. Each
 * entry gives app and module ids, the latest version, a download URL, a file signature, an online
 * web URL and Android restriction values. A status code and message sit beside the list. Unlike
 * the other beans here, this class is not Serializable.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HybridCacheBean {

    public static class DataBean {
        /**
         * Version strings kept as text; null when the key is absent.
         */
        @JSONField(name = "android_forbid_version")
        public List<String> androidForbidVersion;

        @JSONField(name = "download_url")
        public String downloadUrl;

        @JSONField(name = "app_id")
        public String appId;

        @JSONField(name = "module_id")
        public String moduleId;

        @JSONField(name = "latest_version")
        public String latestVersion;

        @JSONField(name = "injectionVersion")
        public int injectionVersion;

        @JSONField(name = "online_web_url")
        public String onlineWebUrl;

        @JSONField(name = "file_sign")
        public String fileSign;

        /**
         * Kept as a String, unlike injectionVersion, which is an int that defaults to 0 when
         * missing.
         */
        @JSONField(name = "android_forbid_offline")
        public String androidForbidOffline;
    }

    public static class StatusBean {
        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "code")
        public int code;
    }

    @JSONField(name = "data")
    public List<DataBean> data;

    @JSONField(name = "status")
    public StatusBean status;
}
