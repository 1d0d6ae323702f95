/*
 * Turns the HTTP result of the save request sent by DataRequester into a ResultCallback outcome:
 * success is reported as onResult(null, false), while transport failures, non-200 codes and parse
 * errors are reported as onError("-1") when a callback is set. A 200 response counts as success
 * only when the JSON body's status.code is 0. Each override first lets the static $ic interceptor
 * handle the call and skips its own body when it returns a result.
 */
package video;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DataCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DataRequester requester;
    public ResultCallback callback;

    public DataCallback(DataRequester dataRequester, ResultCallback callback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = dataRequester;
            objArr[1] = callback;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.requester = dataRequester;
        this.callback = callback;
    }

    @Override // app.download.StatusCallback
    public void onFailure(int code, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, result) == null) {
            // Base-class failure handling runs before the caller is notified.
            super.onFailure(code, result);
            if (this.callback != null) {
                this.callback.onError("-1");
            }
        }
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            // If reporting the error itself fails, it is reported once more
            try {
                if (code == 200) {
                    try {
                        // Example: a body with "status":{"code":0} yields onResult(null, false),
                        // while a status code of 70 matches neither branch and no callback fires.
                        // A body with no status object makes getJSONObject return null, so
                        // getIntValue throws and the inner catch reports the error.
                        if (JSON.parseObject(result).getJSONObject("status").getIntValue("code") == 0 && this.callback != null) {
                            this.callback.onResult(null, false);
                        }
                    } catch (Exception e) {
                        // Parse errors land here, as do exceptions thrown by onResult itself.
                        this.callback.onError("-1");
                    }
                } else {
                    this.callback.onError("-1");
                }
            } catch (Exception e) {
                if (this.callback != null) {
                    this.callback.onError("-1");
                }
            }
        }
    }
}
