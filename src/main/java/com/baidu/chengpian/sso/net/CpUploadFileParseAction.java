/*
 * Tells the server that an uploaded file is ready at objectKey so it can fetch and parse it. The
 * constructor stores the file's name, extension, size and key. buildRequestBody merges them with
 * the host's common parameters into JSON, which is posted to the submit endpoint. Response returns
 * the new docId with parse info and two storage URLs.
 */
package com.baidu.chengpian.sso.net;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

/**
 * 通知服务端拉取文件并且解析
 */
public class CpUploadFileParseAction {
    public String fileName;
    public String fileExt;
    /**
     * Kept as text, but it must hold a decimal long because buildRequestBody parses it.
     */
    public String fileSize;
    public String objectKey;

    public CpUploadFileParseAction(String fileName, String fileExt, String fileSize, String objectKey) {
        this.fileName = fileName;
        this.fileExt = fileExt;
        this.fileSize = fileSize;
        this.objectKey = objectKey;
    }

    public String buildRequestBody() {
        ProtocolManager pm = ProtocolManager.getInstance();

        Map commonParamsMap = pm.getHostProvider().getCommonParamsMap();
        JSONObject body = new JSONObject(commonParamsMap);
        body.put("fileName", fileName);
        body.put("fileExt", fileExt);
        // Long.parseLong throws NumberFormatException for null or non-numeric text; for example
        // "2048" is sent as the number 2048.
        body.put("fileSize", Long.parseLong(fileSize));
        // The key goes out as object, and source is fixed to userUpload for every request.
        body.put("object", objectKey);
        body.put("source", "userUpload");
        return body.toJSONString();
    }

    public String getSubmitUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/convert/submit";
    }

    public static class Response implements Serializable {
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
            @JSONField(name = "docId")
            public String docId;

            @JSONField(name = "parseInfo")
            public JSONObject parseInfo;

            @JSONField(name = "originBosUrl")
            public String originBosUrl;

            @JSONField(name = "smallBosUrl")
            public String smallBosUrl;
        }
    }
}
