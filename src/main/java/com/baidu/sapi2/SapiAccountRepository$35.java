/*
 * Turns HTTP events into updates of a GetRegChannelResult and passes them to a SapiCallback. The
 * constructor stores the callback and the result, and each handler writes into that one result
 * before forwarding it, so the callback sees the same instance on every path. Start and finish are
 * forwarded unchanged, and a transport failure copies the HTTP status into the result code. A body
 * that parses as JSON always goes to onSuccess, so the callback has to judge the errno itself.
 * Each method runs its own body only when the static interceptor is absent or returns null.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.GetRegChannelResult;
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
public class SapiAccountRepository$35 extends HttpHandlerWrap {
    /**
     * When non-null, this interceptor is consulted at the start of the constructor and of each
     * handler, and a non-null return from it replaces that method's body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiAccountRepository repository;

    public SapiCallback callback;
    public GetRegChannelResult result;
    public SapiAccountRepository$35(SapiAccountRepository sapiAccountRepository, Looper looper, SapiCallback sapiCallback, GetRegChannelResult getRegChannelResult) {
        super(looper);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {sapiAccountRepository, looper, sapiCallback, getRegChannelResult};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If the interceptor sets bit 1 of the flag, it runs the construction itself and the
            // constructor returns early, leaving repository, callback and result unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.repository = sapiAccountRepository;
        this.callback = sapiCallback;
        this.result = getRegChannelResult;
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
            // The HTTP status, not a server errno, becomes the result code, so codes from this
            // path and from onSuccess share one field.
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
                // A missing errno becomes -205 instead of 0. onSuccess below is called whatever
                // the code, so receivers must check the result code.
                int errno = response.optInt("errno", -205);
                String message = response.optString("message");
                this.result.setResultCode(errno);
                this.result.setResultMsg(message);
                this.callback.onSuccess(this.result);
            } catch (JSONException e) {
                // A body that is not JSON is logged and reported as a failure with code -501, and
                // the result message is left as it was.
                Log.e(e);
                this.result.setResultCode(-501);
                this.callback.onFailure(this.result);
            }
        }
    }
}
