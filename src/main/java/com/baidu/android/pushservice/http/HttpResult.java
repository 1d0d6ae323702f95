/*
 * Holds the outcome of an HttpDownloader request: the HTTP status code and the response body
 * stream, both set through setters after the call returns. A request that fails before a response
 * keeps the defaults, 0 and null, so a status of 0 tells that no response arrived. Each accessor
 * first offers the call to the static $ic hook and returns the hook's non-null result instead.
 */
package com.baidu.android.pushservice.http;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.InputStream;

public class HttpResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Response body stream, stored by the send methods unread and still open.
     */
    public InputStream stream;
    /**
     * A value of 0 means no response arrived, since HTTP status codes start at 100.
     */
    public int statusCode;

    public InputStream getStream() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (InputStream) invokeV.objValue;
        }
        return this.stream;
    }

    public int getStatusCode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.intValue;
        }
        return this.statusCode;
    }

    public void setStatusCode(int code) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, code) == null) {
            this.statusCode = code;
        }
    }

    public void setStream(InputStream inputStream) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, inputStream) == null) {
            this.stream = inputStream;
        }
    }

    public HttpResult() {
        Interceptable interceptable = $ic;
        // Without the hook, both fields keep their defaults; with bit 1 of the init flag set,
        // initialization is handed to the hook.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
