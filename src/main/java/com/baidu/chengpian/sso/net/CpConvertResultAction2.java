/*
 * Asks the server for the conversion results of a list of documents. The JSON body is the host's
 * common parameters plus the id array, and it is posted to the getresult endpoint. The reply is
 * read into Response, whose data object is keyed by document id and is decoded one entry at a time
 * through getDocInfoById.
 */
package com.baidu.chengpian.sso.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

public class CpConvertResultAction2 {
    /**
     * Sent as-is under the key docIDList, whose capital ID differs from this field's spelling.
     */
    public JSONArray docIdList;

    public CpConvertResultAction2(JSONArray docIdList) {
        this.docIdList = docIdList;
    }

    public String buildRequestBody() {
        ProtocolManager pm = ProtocolManager.getInstance();

        Map commonParamsMap = pm.getHostProvider().getCommonParamsMap();
        JSONObject body = new JSONObject(commonParamsMap);
        body.put("docIDList", docIdList);
        return body.toJSONString();
    }

    public String getRequestUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/convert/getresult";
    }

    public static class Response implements Serializable {
        @JSONField(name = "data")
        public JSONObject data;

        @JSONField(name = "status")
        public StatusBean status;

        /**
         * Returns null when data is null or empty, has no entry for docId, or the entry fails to
         * parse. Otherwise the entry is turned back into JSON text and parsed into a DataBean.
         */
        public DataBean getDocInfoById(String docId) {
            if (data != null && !data.isEmpty() && data.containsKey(docId)) {
                try {
                    return JSON.parseObject(data.getJSONObject(docId).toJSONString(), Response.DataBean.class);
                } catch (Exception exception) {
                    return null;
                }
            } else {
                return null;
            }
        }

        public static class StatusBean implements Serializable {
            @JSONField(name = "code")
            public int code;

            @JSONField(name = "msg")
            public String msg;
        }

        public static class DataBean implements Serializable {
            @JSONField(name = "docId")
            public String docId;

            @JSONField(name = "convertURL")
            public String convertURL;

            @JSONField(name = "convertFailure")
            public boolean convertFailure;
        }
    }
}
