/*
 * Turns a raw HTTP reply string into a typed payload. onSuccess checks the HTTP code and the body,
 * then parses the body with fastjson into CommonFormatResponse<T>, using the T declared by the
 * concrete subclass. It calls onDataReceived for status code 0, handleBusinessError for other
 * codes, and onFailure for every other outcome. Subclasses supply onDataReceived and may override
 * handleBusinessError to claim error codes. Here onFailure and onProgress do nothing unless the
 * Titan interceptable handles them.
 */
package com.baidu.chengpian.netcomponent.response.format;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class FormatResponseCallback<T> extends StatusCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Receives status.data as parsed, which may be null when the JSON has no "data" key.
     */
    public abstract void onDataReceived(T t);

    public FormatResponseCallback() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    // Resolves T from the subclass's generic superclass declaration
    public Type getResponseType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Type) result.objValue;
            }
        }
        // getClass() returns the runtime subclass, so this needs a direct generic subclass such as
        // new FormatResponseCallback<User>() {...}. With a raw or further-derived subclass, the
        // superclass is a plain Class and the cast below throws ClassCastException.
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Only the first type argument is used; for FormatResponseCallback<List<User>> this
        // returns List<User>.
        return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
    }

    public boolean handleBusinessError(int code, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(1048577, this, code, msg);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // By default no codes are claimed, so every nonzero status code falls through to
        // onFailure.
        return false;
    }

    @Override
    public void onFailure(int code, String msg) {
        Interceptable interceptable = $ic;
        // Without an interceptable, failures are ignored here, and subclasses override this method
        // to react to them.
        if (interceptable == null || interceptable.invokeIL(1048579, this, code, msg) == null) {
            return;
        }
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048580, this, new Object[]{Long.valueOf(currentBytes), Long.valueOf(totalBytes)}) == null) {
            return;
        }
    }

    @Override
    public void onSuccess(int code, String response) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048581, this, code, response) != null) {
            return;
        }
        // Any code other than HTTP 200 is reported through onFailure with that same HTTP code; for
        // example, a 404, or a 200 with an empty body, ends here.
        if (code != 200 || response == null || TextUtils.isEmpty(response)) {
            onFailure(code, "response数据为空或网络错误");
            return;
        }
        try {
            // getResponseType is called inside the try block, so its ClassCastException is caught
            // below and reported as a failure.
            CommonFormatResponse<T> format = (CommonFormatResponse) JSON.parseObject(response, new ResponseTypeReference(this, getResponseType()));
            // For example, a body such as {"data":{...}} with no status key ends here with the
            // HTTP code 200.
            if (format == null || format.status == null) {
                onFailure(code, "数据解析失败");
            } else if (format.status.code == 0) {
                // For example, {"status":{"code":0},"data":{...}} delivers the parsed data object.
                onDataReceived(format.data);
            } else {
                // Subclasses may consume business error codes themselves
                boolean handle = handleBusinessError(format.status.code, format.status.msg);
                if (!handle) {
                    // onFailure receives the business code, such as 1001, not the HTTP 200 that
                    // arrived with the reply.
                    onFailure(format.status.code, format.status.msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown by onDataReceived or handleBusinessError are also caught here and
            // turned into an onFailure call with the HTTP code.
            onFailure(code, "Exception=" + e.getMessage());
        }
    }
}
