/*
 * Describes one file-info upload request: the constructor stores four string fields, buildParams
 * merges them into the host's common request parameters, and getUploadUrl gives the endpoint on
 * the configured host. The nested Response classes are filled by fastjson from the JSON reply,
 * matched through their @JSONField names.
 */
package com.baidu.chengpian.uniformcomponent.action;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

/**
 * 上传基本文件信息 Action
 * <p>
 * Api: doc/submit/napreviewfile
 *
 */
public class UploadBaseFileInfoAction {

    public String fileName;
    public String identifier;
    public String fileSize;
    public String fileExt;

    public UploadBaseFileInfoAction(String fileName, String identifier, String fileSize, String fileExt) {
        this.fileName = fileName;
        this.identifier = identifier;
        this.fileSize = fileSize;
        this.fileExt = fileExt;
    }

    public Map<String, String> buildParams() {
        // The four puts go into whatever map the host provider returns, so a common entry with the
        // same key is overwritten by the field value.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("filename", fileName);
        params.put("identifier", identifier);
        params.put("file_size", fileSize);
        params.put("file_ext", fileExt);

        return params;
    }

    public String getUploadUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "doc/submit/napreviewfile";
    }

    /**
     * The top level has a data object and a status object, and each key is bound to its field by
     * the annotation rather than by the field name.
     */
    public static class Response implements Serializable {

        @JSONField(name = "data")
        public DataBean mData;
        @JSONField(name = "status")
        public StatusBean mStatus;

        /**
         * The status key inside repeat_info is separate from the top-level status object, and an
         * absent key leaves the int at 0.
         */
        public static class RepeatInfo implements Serializable {
            @JSONField(name = "status")
            public int mRepeatStatus;
        }

        public static class DataBean implements Serializable {
            @JSONField(name = "md5sum")
            public String md5sum;
            @JSONField(name = "repeat_info")
            public RepeatInfo mRepeatInfo;
        }

        public static class StatusBean implements Serializable {
            @JSONField(name = "code")
            public int mCode;

            @JSONField(name = "msg")
            public String mMsg;
        }
    }
}
