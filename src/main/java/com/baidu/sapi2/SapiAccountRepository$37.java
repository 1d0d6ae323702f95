/*
 * Converts HTTP events into updates of a BaseWapLoginResult for a SapiCallback and carries an int
 * type fixed at construction. A parsed body supplies errno and msg from errInfo and an optional
 * data object. Codes other than 0 and 400032 fail at once. An accepted code with data hands
 * control to result.handleAccountAndPwdLoginResult, which receives the type and the callback. An
 * accepted code without data fails with -100. Start, finish and transport failure are forwarded as
 * plain pass-throughs, each behind the static interceptor check.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.BaseWapLoginResult;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http回调包装
 */
public class SapiAccountRepository$37 extends HttpHandlerWrap {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiAccountRepository repository;

    public SapiCallback callback;
    public BaseWapLoginResult result;
    /**
     * The handler does not read type itself; it only passes it on unchanged to
     * handleAccountAndPwdLoginResult.
     */
    public int type;
    public SapiAccountRepository$37(SapiAccountRepository sapiAccountRepository, Looper looper, SapiCallback sapiCallback, BaseWapLoginResult baseWapLoginResult, int type) {
        super(looper);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {sapiAccountRepository, looper, sapiCallback, baseWapLoginResult, Integer.valueOf(type)};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If the interceptor sets bit 1 of the flag, construction is done by the interceptor
            // and repository, callback, result and type stay unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.repository = sapiAccountRepository;
        this.callback = sapiCallback;
        this.result = baseWapLoginResult;
        this.type = type;
    }

    /**
     * http请求失败
     *
     * @param error      错误信息
     * @param statusCode http响应code
     * @param content    http响应的原始内容
     */
    @Override
    public void onFailure(Throwable error, int statusCode, String content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048576, this, error, statusCode, content) == null) {
            // A transport failure reports the HTTP status as the result code without reading the
            // response content.
            this.result.setResultCode(statusCode);
            this.callback.onFailure(this.result);
        }
    }

    /**
     * http请求结束
     */
    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.callback.onFinish();
        }
    }

    /**
     * http请求开始
     */
    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            this.callback.onStart();
        }
    }

    /**
     * http请求成功
     *
     * @param responseCode   服务器返回值
     * @param responseString 服务器返回的内容
     * @param headers        http响应的headers
     */
    @Override
    public void onSuccess(int responseCode, String responseString, HashMap<String, String> headers) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048579, this, responseCode, responseString, headers) == null) {
            try {
                JSONObject response = new JSONObject(responseString);
                JSONObject errInfo = response.optJSONObject("errInfo");
                // -205 here reports a body with no errInfo object, and nothing else in the result
                // is changed.
                if (errInfo == null) {
                    this.result.setResultCode(-205);
                    this.callback.onFailure(this.result);
                    return;
                }
                // optString yields "" for a missing "no". parseInt then throws
                // NumberFormatException, which the catch below handles.
                int errno = Integer.parseInt(errInfo.optString("no"));
                String message = errInfo.optString("msg");
                JSONObject data = response.optJSONObject("data");
                this.result.setResultCode(errno);
                this.result.setResultMsg(message);
                this.result.dataJson = data;
                // 400032 is accepted alongside 0, and both go on to the data check. Example: errno
                // 5 fails here with msg and dataJson already set, while errno 400032 with data
                // proceeds exactly like 0.
                if (errno != 0 && 400032 != errno) {
                    this.callback.onFailure(this.result);
                } else if (data != null) {
                    // From here this handler makes no callback call of its own. Any further report
                    // depends on handleAccountAndPwdLoginResult, which receives the callback and
                    // the stored type and runs with errno, msg and dataJson already set on the
                    // result.
                    this.result.handleAccountAndPwdLoginResult(this.type, this.callback);
                } else {
                    // An accepted code without a data object is turned into failure code -100 with
                    // a fixed message, overwriting the errno and msg set above.
                    this.result.setResultCode(-100);
                    this.result.setResultMsg("\u672a\u8fd4\u56de\u7528\u6237\u4fe1\u606f");
                    this.callback.onFailure(this.result);
                }
            } catch (JSONException | NumberFormatException e) {
                Log.e(e);
                // -501 marks a response body that is not valid JSON or lacks an integer errno.
                this.result.setResultCode(-501);
                this.callback.onFailure(this.result);
            }
        }
    }
}
