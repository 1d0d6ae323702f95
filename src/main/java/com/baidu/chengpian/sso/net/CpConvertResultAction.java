package com.baidu.chengpian.sso.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

/**
 * Asks for the conversion result of one uploaded file, sending along the parse information the
 * upload answered with. The answer has the same form as that of CpConvertResultAction2.
 */
public class CpConvertResultAction {
    public String fileId;
    public JSONObject parseInfo;

    public CpConvertResultAction(String fileId, JSONObject parseInfo) {
        this.fileId = fileId;
        this.parseInfo = parseInfo;
    }

    public String buildRequestBody() {
        Map commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        JSONObject body = new JSONObject(commonParamsMap);
        JSONArray docIdList = new JSONArray();
        docIdList.add(fileId);
        body.put("docIDList", docIdList);
        if (parseInfo != null) {
            body.put("parseInfo", parseInfo);
        }
        return body.toJSONString();
    }

    public String getResultUrl() {
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/convert/getresult";
    }

    public static class Response extends CpConvertResultAction2.Response {
    }
}
