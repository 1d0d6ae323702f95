/*
 * Reduces a reply to success or failure for a ResultCallback by checking the status.code field in
 * its JSON. A code of 0 yields callback.onSuccess(0, ""). Any other code, or an exception while
 * parsing the body or reading status, goes to onFailure(-1, ""). onFailure passes the failure to
 * StatusCallback and then calls onError(-1, "") on the callback when one is set. Both overrides
 * are bypassed when the static $ic interceptor returns a non-null result.
 */
package audio.remote;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class SimpleResultCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AudioRemoteApi api;
    public final ResultCallback callback;

    /**
     * Assigns api and callback on both paths; on the intercepted path invokeInitBody runs before
     * the assignments.
     */
    public SimpleResultCallback(AudioRemoteApi audioRemoteApi, ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = audioRemoteApi;
            objArr[1] = resultCallback;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                this.api = audioRemoteApi;
                this.callback = resultCallback;
                return;
            }
        }
        this.api = audioRemoteApi;
        this.callback = resultCallback;
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int statusCode, String responseString) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, responseString) == null) {
            try {
                // Only the numeric code decides the outcome; the rest of the body is not read or
                // forwarded.
                if (JSON.parseObject(responseString).getJSONObject("status").getIntValue("code") == 0) {
                    ResultCallback resultCallback = this.callback;
                    if (resultCallback != null) {
                        resultCallback.onSuccess(0, "");
                    }
                } else {
                    // Going through onFailure means the caller always sees -1 here, not the code
                    // that came back.
                    onFailure(-1, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(-1, "");
            }
        }
    }

    @Override // app.download.StatusCallback
    public void onFailure(int statusCode, String errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorMsg) == null) {
            super.onFailure(statusCode, errorMsg);
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onError(-1, "");
            }
        }
    }
}
