/*
 * Builds the request parameters for a document download and gives the endpoint they go to. The
 * constructor sets docId and docInfo and starts useTicket at "0". Callers may set the optional
 * fields before calling buildParams. buildParams starts from the host's common parameter map, adds
 * fixed and optional entries and the stored channel key, and signs the request from docInfo's
 * timestamp.
 */
package com.baidu.chengpian.importmodule.ai.convert.model.entity;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.Md5Util;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

/**
 * 获取下载的参数
 */
public class DocDownloadParams {
    public String useTicket;
    public String verifyCode;
    public String verifyInput;
    public String docId;  // 文档id
    public String wapFromType;

    public String token;

    public SourceDocInfoEntity docInfo;

    public DocDownloadParams(String docId, SourceDocInfoEntity docInfo) {
        this.useTicket = "0";
        this.docId = docId;
        this.docInfo = docInfo;
    }

    public Map<String, String> buildParams() {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        paramsMap.put("doc_id", docId);
        paramsMap.put("useTicket", useTicket);

        if (!TextUtils.isEmpty(wapFromType)) {
            paramsMap.put("wap_from_type", wapFromType);
        }
        if (!TextUtils.isEmpty(token)) {
            paramsMap.put("token", token);
        }

        paramsMap.put("signType", "0");
        paramsMap.put("down_process", "11");
        // The verify pair is sent only when both values are non-empty; if either is missing,
        // neither is sent.
        if (!TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(verifyInput)) {
            paramsMap.put("v_code", verifyCode);
            paramsMap.put("v_input", verifyInput);
        }
        
        // channel_key is always put, as an empty string when no user id is stored.
        addChannelKey(paramsMap);

        // Without docInfo or its data, the ts, ticket count, downloadToken and nSign fields are
        // all left out.
        if (docInfo != null && docInfo.data != null) {
            // 签名: md5(处理后的 ts + 盐值)
            String nSign = Md5Util.md5(StringFormatUtils.reverseStringInPlace(docInfo.data.ts) + "YOUR_SIGN_SALT");
            paramsMap.put("ts", docInfo.data.ts);
            paramsMap.put("target_uticket_num", docInfo.data.needExtraUTicket);
            paramsMap.put("downloadToken", docInfo.data.downloadToken);
            paramsMap.put("nSign", nSign);
        }

        return paramsMap;
    }

    public String getDownloadUrl() {
        LogUtils2.d("downloadnew","-----------文档------user/submit/downloadnew");
        // The URL is the configured host followed by the download path.
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.downloadNewPath;
    }

    public void addChannelKey(Map<String, String> params) {
        String channelKey = PrefsStore.getInstance().getString("userinfo_id", "");
        params.put("channel_key", channelKey);
    }

}
