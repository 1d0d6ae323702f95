/*
 * Parses the reply to a recommendation request into an AudioRecEntity for a ResultCallback.
 * onSuccess maps the body with fastjson. A non-null entity is delivered through callback.onSuccess
 * with the status code it was given. A null entity, or an exception while parsing, sends the same
 * code to onFailure instead. onFailure lets StatusCallback handle the failure first and then calls
 * onError(-1, "") on the callback if one is set. Neither override runs its body when the static
 * $ic interceptor returns a non-null result.
 */
package audio.remote;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.audio.detail.model.entity.AudioRecEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ResultCallback;

public class AudioRecCallback extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AudioRemoteApi api;
    public final ResultCallback callback;

    /**
     * api and callback are set whichever path is taken; when the flag's bit 0 is set,
     * invokeInitBody runs before the assignments.
     */
    public AudioRecCallback(AudioRemoteApi audioRemoteApi, ResultCallback resultCallback) {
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
                AudioRecEntity audioRecEntity = JSON.parseObject(responseString, AudioRecEntity.class);
                // Any body that deserialises to a non-null object is treated as success; no status
                // field is examined.
                if (audioRecEntity != null) {
                    ResultCallback resultCallback = this.callback;
                    if (resultCallback != null) {
                        resultCallback.onSuccess(statusCode, audioRecEntity);
                    }
                } else {
                    onFailure(statusCode, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, "");
            }
        }
    }

    @Override // app.download.StatusCallback
    public void onFailure(int statusCode, String errorMsg) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorMsg) == null) {
            // StatusCallback receives the actual code and message; the ResultCallback gets the
            // fixed pair (-1, "").
            super.onFailure(statusCode, errorMsg);
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onError(-1, "");
            }
        }
    }
}
