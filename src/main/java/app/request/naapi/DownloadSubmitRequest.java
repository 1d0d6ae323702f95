/*
 * Builds the parameters for submitting a document download, like a plain download request but also
 * carrying optional phone and email values. Each optional value is added only when non-empty, and
 * the channel key comes next. If source document data is present, it adds the timestamp, download
 * token, ticket count, nSign and the host's extra parameters. Every call to getUrl writes a log
 * line before returning the endpoint.
 */
package app.request.naapi;

import android.text.TextUtils;

import app.config3.ApiConfig;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Util;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import stats2.ProtocolManager;

import java.util.Map;

public class DownloadSubmitRequest extends NaapiRequestBase {
    /**
     * token and wapFromType have no setter or constructor argument; assign them directly before
     * getParams.
     */
    public String docId, token, phone, email;
    public String useTicket;
    public SourceDocInfoEntity sourceDocInfo;
    public String wapFromType;
    public String vCode;
    public String vInput;

    public DownloadSubmitRequest(final String docIdF, final SourceDocInfoEntity docInfo, final String useTicketF) {
        docId = docIdF;
        sourceDocInfo = docInfo;
        useTicket = useTicketF;
    }

    public DownloadSubmitRequest(final String docIdF, final SourceDocInfoEntity docInfo, final String useTicketF, final String vCodeF, final String vInputF) {
        docId = docIdF;
        sourceDocInfo = docInfo;
        useTicket = useTicketF;
        vCode = vCodeF;
        vInput = vInputF;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = getCommonParams();
        params.put("doc_id", docId);
        params.put("useTicket", useTicket);
        if (!TextUtils.isEmpty(wapFromType)) {
            params.put("wap_from_type", wapFromType);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        params.put("signType", "0");
        params.put("down_process", "11");

        // Sent only as a pair; one empty value drops both.
        if (!TextUtils.isEmpty(vCode) && !TextUtils.isEmpty(vInput)) {
            params.put("v_code", vCode);
            params.put("v_input", vInput);
        }

        /**
         * 添加渠道来源数据
         */
        putChannelKey(params);

        if (sourceDocInfo != null && sourceDocInfo.data != null) {
            String ts = sourceDocInfo.data.ts;
            // A null or empty ts falls back to the literal "ts", so both the hash and the sent ts
            // use that text instead of an empty value.
            if (TextUtils.isEmpty(ts)) {
                ts = "ts";
            }
            final String nSign = Md5Util.md5(StringFormatUtils.reverseStringInPlace(ts) + "YOUR_SIGN_SALT");
            params.put("ts", ts);
            params.put("target_uticket_num", sourceDocInfo.data.needExtraUTicket);
            params.put("downloadToken", sourceDocInfo.data.downloadToken);
            params.put("nSign", nSign);
            Map<String, String> extraParams = ProtocolManager.getInstance().getHostProvider().getExtraParams();
            // putAll runs last, so extra entries override same-named keys set above.
            params.putAll(extraParams);

        }

        return params;
    }

    @Override
    public String getUrl() {
        // Logs on each call, so calling getUrl repeatedly repeats the log line.
        LogUtils2.logWithTag("downloadnew", "-----------文档------user/submit/downloadnew");
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.downloadNewPath;
    }
}
