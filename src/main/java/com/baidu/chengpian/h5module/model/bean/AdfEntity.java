/*
 * Maps a JSON response into nested serializable objects through fastjson's name annotations: a
 * top-level error code and message, then a data block with download state and hint, plus an app
 * description that holds nested privacy and permission entries. Every leaf value is kept as a
 * String, including score, size and version, so callers parse any numbers themselves.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AdfEntity implements Serializable {

    /**
     * The error code arrives as a String, not an int, so any check against it must compare text.
     */
    @JSONField(name = "error_code")
    public String errorCode;
    @JSONField(name = "error_message")
    public String errorMsg;
    @JSONField(name = "data")
    public DataEntity mData;

    public static class DataEntity implements Serializable {

        @JSONField(name = "download_state")
        public String downloadState;
        @JSONField(name = "download_hint")
        public String downloadHint;
        @JSONField(name = "app_info")
        public AppInfo appInfo;
    }

    public static class AppInfo implements Serializable {
        @JSONField(name = "strict_mode")
        public String strictMode;
        @JSONField(name = "score")
        public String score;
        @JSONField(name = "app_name")
        public String appName;
        @JSONField(name = "app_icon")
         public String appIcon;
        @JSONField(name = "apk_url")
        public String apkUrl;
        @JSONField(name = "apk_size")
        public String apkSize;
        @JSONField(name = "developer_name")
        public String developerName;
        @JSONField(name = "version")
        public String version;

        @JSONField(name = "privacy")
        public PrivacyInfo privacy;
        @JSONField(name = "permission")
        public PermissionInfo permission;
    }

    /**
     * Privacy and permission have the same cmd and desc shape but are separate types, so one can
     * change without the other.
     */
    public static class PrivacyInfo implements Serializable {

        @JSONField(name = "cmd")
        public String cmd;
        @JSONField(name = "desc")
        public String desc;
    }

    public static class PermissionInfo implements Serializable {

        @JSONField(name = "cmd")
        public String cmd;
        @JSONField(name = "desc")
        public String desc;
    }
}
