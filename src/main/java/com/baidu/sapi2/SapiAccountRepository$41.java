/*
 * Reads a JSON app list from an HTTP response and hands it to a GetOnlineAppCallback. It is built
 * without a Looper, keeps no result object, and forwards no start or finish events. Success needs
 * errno 0, a data object, and an applist array inside that object. Any other outcome, including a
 * transport error or a non-JSON body, ends in the argument-less callback.onFailure, so the
 * receiver cannot tell the causes apart. Both handlers log the raw body under the pass_share_login
 * tag before acting.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.inner.GetOnlineAppCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http回调包装
 */
public class SapiAccountRepository$41 extends HttpHandlerWrap {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiAccountRepository repository;

    public GetOnlineAppCallback callback;
    public SapiAccountRepository$41(SapiAccountRepository sapiAccountRepository, GetOnlineAppCallback getOnlineAppCallback) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {sapiAccountRepository, getOnlineAppCallback};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If the interceptor sets bit 1 of the flag, it performs construction and repository
            // and callback remain unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.repository = sapiAccountRepository;
        this.callback = getOnlineAppCallback;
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
            // Only the body is logged, and the error and status code are dropped before the
            // callback is told of the failure.
            Log.d("pass_share_login", new Object[]{"getOnlineAppShareModel fail responseBody=" + content});
            this.callback.onFailure();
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
            Log.d("pass_share_login", new Object[]{"getOnlineAppShareModel success response=" + responseString});
            try {
                JSONObject response = new JSONObject(responseString);
                // optInt gives 0 for a missing errno, so a body without errno passes this check
                // and is judged only by data and applist.
                if (response.optInt("errno") != 0) {
                    this.callback.onFailure();
                    return;
                }
                JSONObject data = response.optJSONObject("data");
                if (data == null) {
                    this.callback.onFailure();
                    return;
                }
                // applist must be a JSON array, so an object or a string under that key fails
                // here.
                JSONArray appList = data.optJSONArray("applist");
                if (appList == null) {
                    this.callback.onFailure();
                    return;
                }
                // The array is passed as parsed, without checking its length, so an empty applist
                // still counts as success.
                this.callback.onSuccess(appList);
            } catch (JSONException e) {
                Log.e(SapiAccountRepository.TAG, e.getMessage());
                this.callback.onFailure();
            }
        }
    }
}
