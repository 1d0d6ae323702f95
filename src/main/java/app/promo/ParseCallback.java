/*
 * Interprets the PPT template parse response, reports each outcome with its start and end time to
 * WKPPTTemplateSM, and forwards a simplified result to the wrapped callback. The reported code
 * depends on the path: 10002 for a transport failure, 0 for status code 0 with data, 10004 for
 * another status with a toast, 10003 for any other body, and 10006 for an exception.
 */
package app.promo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.PptTemplateParseResponseBean;
import com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.StatusCallback;

public class ParseCallback extends StatusCallback {

    /**
     * Set by the caller when the request was sent; each report pairs it with the time the outcome
     * is handled.
     */
    private final long startTime;
    /**
     * Receives the final result; when null, outcomes are only logged and reported.
     */
    private final StatusCallback callback;

    public ParseCallback(long startTime, StatusCallback callback) {
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String msg) {

        super.onFailure(code, msg);

        LogUtils2.d("解析结果接口", code + "-" + msg);

        WKPPTTemplateSM.getInstance().reportResult(
                WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_UPLOAD_PARSE,
                10002,
                "---errorCode=" + code + "--errorMessage=" + msg,
                startTime,
                System.currentTimeMillis()
        );

        if (callback != null) {
            // The exact cancellation message is passed through unchanged, so it stays
            // distinguishable from the generic parse-failed text sent for every other transport
            // failure.
            if ("java.io.IOException: Canceled".equals(msg)) {
                callback.onFailure(code, "java.io.IOException: Canceled");
            } else {
                callback.onFailure(code, "解析失败");
            }
        }
    }

    @Override
    public void onSuccess(int code, String body) {

        try {

            LogUtils2.d("解析结果接口", code + "-" + body);

            PptTemplateParseResponseBean parseResponseBean =
                    JSON.parseObject(body, PptTemplateParseResponseBean.class);

            // Success needs all four checks; for example, status code 0 with null data falls
            // through to the last branch and reports 10003.
            if (parseResponseBean != null &&
                    parseResponseBean.status != null &&
                    parseResponseBean.status.code == 0 &&
                    parseResponseBean.data != null) {

                WKPPTTemplateSM.getInstance().reportResult(
                        WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_UPLOAD_PARSE,
                        0,
                        "",
                        startTime,
                        System.currentTimeMillis()
                );

                if (callback != null) {
                    // Only the data part is re-serialized, so the wrapped callback receives a JSON
                    // string of the data object rather than the whole response, with the status
                    // code, which is 0 here.
                    callback.onSuccess(
                            parseResponseBean.status.code,
                            JSON.toJSONString(parseResponseBean.data)
                    );
                }

            } else if (parseResponseBean != null &&
                    parseResponseBean.status != null &&
                    parseResponseBean.data != null &&
                    !TextUtils.isEmpty(parseResponseBean.data.toast)) {

                // Reached only with a non-zero status code, since code 0 with data takes the first
                // branch; the server's toast text replaces the generic message.
                WKPPTTemplateSM.getInstance().reportResult(
                        WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_UPLOAD_PARSE,
                        10004,
                        "业务code异常code=" +
                                parseResponseBean.status.code +
                                "--msg=" +
                                parseResponseBean.status.msg,
                        startTime,
                        System.currentTimeMillis()
                );

                if (callback != null) {
                    callback.onFailure(
                            parseResponseBean.status.code,
                            parseResponseBean.data.toast
                    );
                }

            } else {

                WKPPTTemplateSM.getInstance().reportResult(
                        WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_UPLOAD_PARSE,
                        10003,
                        "response 异常=" + body,
                        startTime,
                        System.currentTimeMillis()
                );

                if (callback != null) {
                    callback.onFailure(code, "解析失败");
                }
            }

        } catch (Exception e) {

            // This also catches exceptions thrown by the wrapped callback's onSuccess or onFailure
            // above, so the callback can get onFailure after it was already called.
            WKPPTTemplateSM.getInstance().reportResult(
                    WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_UPLOAD_PARSE,
                    10006,
                    "" + e.getMessage(),
                    startTime,
                    System.currentTimeMillis()
            );

            if (callback != null) {
                callback.onFailure(code, "解析失败");
            }
        }
    }
}
