/*
 * Relays an HTTP response to a NetCallback and extracts only the time field of a JSON body. It
 * overrides just failure and the two-argument success, so start and finish are not forwarded to
 * this callback, and no result object is kept. The callback may be null: every call on it is
 * guarded, so with a null callback an event does nothing beyond the interceptor check and, on a
 * parse error, printing the stack trace.
 */
package com.baidu.sapi2;

import android.os.Looper;

import com.baidu.sapi2.callback.NetCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http回调包装
 */
public class SapiAccountRepository$39 extends HttpHandlerWrap {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiAccountRepository repository;

    public NetCallback callback;
    public SapiAccountRepository$39(SapiAccountRepository sapiAccountRepository, Looper looper, NetCallback netCallback) {
        super(looper);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {sapiAccountRepository, looper, netCallback};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If the interceptor sets bit 1 of the flag, it handles construction and repository
            // and callback are left unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.repository = sapiAccountRepository;
        this.callback = netCallback;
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
            NetCallback netCallback = this.callback;
            if (netCallback != null) {
                // Failure arguments are passed through unchanged, including the raw response
                // content.
                netCallback.onFailure(error, statusCode, content);
            }
        }
    }

    /**
     * http请求成功
     *
     * @param responseCode   服务器返回值
     * @param responseString 服务器返回的内容
     */
    @Override
    public void onSuccess(int responseCode, String responseString) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, responseCode, responseString) == null) {
            try {
                // A body without time yields "", which is still reported as success with the HTTP
                // response code. Example: {"time":"123"} calls onSuccess(responseCode, "123").
                String time = new JSONObject(responseString).optString("time", "");
                NetCallback netCallback = this.callback;
                if (netCallback != null) {
                    netCallback.onSuccess(responseCode, time);
                }
            } catch (JSONException e) {
                // A non-JSON body becomes a failure that carries the parse exception, the response
                // code and the raw body, so the receiver sees what could not be parsed.
                e.printStackTrace();
                NetCallback netCallback = this.callback;
                if (netCallback != null) {
                    netCallback.onFailure(e, responseCode, responseString);
                }
            }
        }
    }
}
