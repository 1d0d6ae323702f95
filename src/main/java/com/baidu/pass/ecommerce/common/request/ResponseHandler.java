/*
 * Adapts the HTTP wrapper's callbacks to a RequestCallback for one BaseRequest. Each outcome first
 * cancels the request's pending timeout and logs, then, if a callback exists, turns the response
 * into either onSuccess with the parsed JSON object or onFailure with a code and message.
 */
package com.baidu.pass.ecommerce.common.request;

import android.text.TextUtils;

import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * 抽象 {@link HttpHandlerWrap} 方便对接 {@link BaseRequest}
 */
public class ResponseHandler extends HttpHandlerWrap {

    private final BaseRequest request;

    private final RequestCallback view;

    public ResponseHandler(BaseRequest request, RequestCallback view) {
        super();
        this.request = request;
        this.view = view;
    }

    /**
     * @param throwable 错误异常
     * @param statusCode 状态码
     * @param responseString 返回结果
     */
    @Override
    public void onFailure(Throwable throwable, int statusCode, String responseString) {
        // 释放请求回调
        request.releaseTimeout();
        // 默认日志回调
        Log.d("BaseRequest", "Failure: url=" + request.getUrl() + " code=" + statusCode + " response=" + responseString);
        if (view == null) {
            return;
        }
        String msg = "未知错误";
        // 异常信息存在
        if (throwable != null) {
            // Message priority is a non-empty exception message, then a non-empty response body,
            // then the default text.
            String message = throwable.getMessage();
            msg = TextUtils.isEmpty(message) ? msg : message;
        } else {
            msg = TextUtils.isEmpty(responseString) ? msg : responseString;
        }
        // Transport failures always report code -10000, whatever the HTTP status.
        this.view.onFailure(-10000, msg);
    }

    /**
     *
     * @param statusCode 状态码
     * @param responseString 返回结果
     */
    @Override
    public void onSuccess(int statusCode, String responseString) {
        // 释放请求回调
        request.releaseTimeout();
        // 默认日志回调
        Log.d("BaseRequest", "Success: url=" + request.getUrl() + " response=" + responseString);
        // 不存在回调
        if (view == null) {
            return;
        }
        // 非 200 OK (被认为失败)
        if (HttpURLConnection.HTTP_OK != statusCode) {
            // Any status other than 200 passes the status itself as the code and the raw body as
            // the message, e.g. 500 with body "busy" gives onFailure(500, "busy").
            view.onFailure(statusCode, responseString);
            // 不进行业务判断
            return;
        }
        // 200 OK 但是需要验证后端的错误码 errno
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // Defaults to -10000 so a body with neither errno nor code, or with a non-numeric
            // value, counts as a failure; errno wins over code, so {"errno":0,"code":5} succeeds.
            int errno = -10000;
            // 依次校验
            if (jsonObject.has("errno")) {
                errno = jsonObject.optInt("errno", errno);
            } else if (jsonObject.has("code")) {
                errno = jsonObject.optInt("code", errno);
            }
            if (errno == 0) {
                // 业务成功
                view.onSuccess(jsonObject);
            } else {
                String msg = "未知错误";
                if (jsonObject.has("errmsg")) {
                    msg = jsonObject.optString("errmsg");
                } else if (jsonObject.has("msg")) {
                    msg = jsonObject.optString("msg");
                }
                // 失败会有具体错误码
                view.onFailure(errno, msg);
            }
        } catch (JSONException e) {
            // A body that does not parse as a JSON object is reported with code -10000 and the
            // parser's message.
            view.onFailure(-10000, e.getMessage());
        }
    }
}
