/*
 * Builds the request for an upload token. The host's common parameters and a one-element mFileList
 * array describing the file go into a JSON body, and resolveTokenUrl picks one of two token
 * endpoints. Response carries the returned ak, sk, bucket, bosUrl, stsEndpoint, sessionkey and a
 * keyList object.
 */
package com.baidu.chengpian.sso.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

/**
 * 请求文件上传 token 接口
 */
public class CpGetUploadBosTokenAction {
    public String filename;
    public String fileExt;
    public int uploadType;

    public CpGetUploadBosTokenAction(String filename, String fileExt, int uploadType) {
        this.filename = filename;
        this.fileExt = fileExt;
        this.uploadType = uploadType;
    }

    public String buildRequestBody() {
        ProtocolManager pm = ProtocolManager.getInstance();
        //公参
        Map commonParams = pm.getHostProvider().getCommonParamsMap();
        JSONObject body = new JSONObject(commonParams);
        // mFileList is always an array holding exactly this one file entry.
        JSONArray mFileList = new JSONArray();
        JSONObject fileInfo = new JSONObject();
        fileInfo.put("filename", filename);
        fileInfo.put("fileExt", fileExt);
        // uploadType goes in as a JSON number, not a string.
        fileInfo.put("uploadType", uploadType);
        mFileList.add(fileInfo);
        body.put("mFileList", mFileList);
        return body.toJSONString();
    }

    /**
     * Default token URL; callers needing the forum comment token call resolveTokenUrl(true)
     * instead.
     */
    public String getTokenUrl() {
        return resolveTokenUrl(false);
    }

    /**
     * true selects getforumcommentbostoken and false selects getuploadbostoken; the request body
     * is the same either way.
     */
    public String resolveTokenUrl(boolean feedback) {
        if (feedback) {
            return ApiConfig.ApiEndpoints.baseUrl + "appcp/convert/getforumcommentbostoken";
        }
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/convert/getuploadbostoken";
    }

    public static class Response implements Serializable {
        @JSONField(name = "data")
        public DataBean data;

        @JSONField(name = "status")
        public StatusBean status;

        public static class DataBean implements Serializable {
            /**
             * Kept as a raw JSONObject, so its keys are read by callers rather than mapped here.
             */
            @JSONField(name = "keyList")
            public JSONObject keyList;

            @JSONField(name = "ak")
            public String ak;

            @JSONField(name = "sk")
            public String sk;

            @JSONField(name = "bucket")
            public String bucket;

            @JSONField(name = "bosUrl")
            public String bosUrl;

            @JSONField(name = "stsEndpoint")
            public String stsEndpoint;

            @JSONField(name = "sessionkey")
            public String sessionkey;
        }

        public static class StatusBean implements Serializable {
            @JSONField(name = "code")
            public int code;

            @JSONField(name = "msg")
            public String msg;
        }
    }
}
