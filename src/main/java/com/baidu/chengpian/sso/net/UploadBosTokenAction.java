/*
 * Requests storage credentials for a document upload, but unlike the JSON actions it produces a
 * flat map. buildParams adds filename, identifier, file_size and file_ext to the map returned by
 * the host provider and hands back that same map. Response and its beans expose plain getters and
 * setters. DataBean holds ak, sk, bucket, stsEndpoint, sessionkey and a single key.
 */
package com.baidu.chengpian.sso.net;

import java.io.Serializable;
import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

/**
 * 请求文件上传 BOS token 接口
 */
public class UploadBosTokenAction {
    public String filename;
    public String identifier;
    /**
     * Sent as text under file_size with no numeric check, unlike the submit action, which parses
     * its size.
     */
    public String fileSize;

    public String fileExt;

    public UploadBosTokenAction(String filename, String identifier, String fileSize, String fileExt) {
        this.filename = filename;
        this.identifier = identifier;
        this.fileSize = fileSize;
        this.fileExt = fileExt;
    }

    /**
     * Writes straight into the map the host provider returns, so the result is that map with four
     * more entries. The keys here are snake_case, while the other actions use camelCase. The raw
     * Map type lets any value go in, even though the return type says String to String.
     */
    public Map<String, String> buildParams() {
        ProtocolManager pm = ProtocolManager.getInstance();

        Map commonParamsMap = pm.getHostProvider().getCommonParamsMap();
        commonParamsMap.put("filename", filename);
        commonParamsMap.put("identifier", identifier);
        commonParamsMap.put("file_size", this.fileSize);
        commonParamsMap.put("file_ext", this.fileExt);
        return commonParamsMap;
    }

    public String getBosTokenUrl() {
        // Lives under doc/submit, a different path family from the appcp/convert endpoints.
        return ApiConfig.ApiEndpoints.baseUrl + "doc/submit/nagetbostoken";
    }

    public static class Response implements Serializable {
        /**
         * Without JSONField annotations, JSON keys are matched by field and accessor names.
         */
        public DataBean data;
        public StatusBean status;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public static class DataBean implements Serializable {
            public String ak;

            public String sk;

            public String bucket;

            public String stsEndpoint;

            public String sessionkey;

            /**
             * A single string, where the other token response returns a keyList object.
             */
            public String key;

            public String getAk() {
                return ak;
            }

            public String getBucket() {
                return bucket;
            }

            public String getKey() {
                return key;
            }

            public String getSessionkey() {
                return sessionkey;
            }

            public String getSk() {
                return sk;
            }

            public String getStsEndpoint() {
                return stsEndpoint;
            }

            public void setAk(String ak) {
                this.ak = ak;
            }

            public void setBucket(String bucket) {
                this.bucket = bucket;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setSessionkey(String sessionkey) {
                this.sessionkey = sessionkey;
            }

            public void setSk(String sk) {
                this.sk = sk;
            }

            public void setStsEndpoint(String stsEndpoint) {
                this.stsEndpoint = stsEndpoint;
            }
        }

        public static class StatusBean implements Serializable {
            public int code;

            /**
             * Typed as Object, so msg may come back as a string or any other JSON value, and
             * callers must check it before casting.
             */
            public Object msg;

            public int getCode() {
                return code;
            }

            public Object getMsg() {
                return msg;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setMsg(Object msg) {
                this.msg = msg;
            }
        }
    }
}
