/*
 * Provides overridable callbacks for a request's start, success (status code and content,
 * optionally with headers), failure (throwable, error code, error text) and finish, plus a flag
 * read back through isExecutCallbackInChildThread. Each constructor and method first consults the
 * static Interceptable when it is non-null. In methods with a local body, a non-null
 * InterceptResult replaces that body. In constructors, flag bit 1 runs invokeInitBody instead of
 * the rest of the constructor. Without an interceptor the callback bodies are empty, so subclasses
 * supply the behaviour. The three-argument onSuccess forwards to the two-argument one.
 */
package com.baidu.sapi2.httpwrap;

import android.os.Looper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public class HttpHandlerWrap {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public boolean executCallbackInChildThread;

    public HttpHandlerWrap() {
        // If invokeUnInit sets bit 1 of context.flag, invokeInitBody receives this object and the
        // constructor returns before any further body; otherwise construction continues normally.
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

    public HttpHandlerWrap(Looper looper) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = looper;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public HttpHandlerWrap(String threadName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = threadName;
            interceptable.invokeUnInit(65538, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65538, context);
                return;
            }
        }
    }

    public HttpHandlerWrap(boolean executCallbackInChildThread) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = executCallbackInChildThread;
            interceptable.invokeUnInit(65539, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65539, context);
                return;
            }
        }
        // Reached only when there is no interceptor or flag bit 1 is clear; on the early-return
        // path the field keeps its default false.
        this.executCallbackInChildThread = executCallbackInChildThread;
    }

    public boolean isExecutCallbackInChildThread() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the interceptor overrides the stored flag.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        return this.executCallbackInChildThread;
    }

    public void onFailure(Throwable e, int errorCode, String errorContent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Forwarded only to the interceptor; with none set, the base method does nothing, so
            // subclasses supply the handling.
            interceptable.invokeLIL(1048577, this, e, errorCode, errorContent);
        }
    }

    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048578, this);
        }
    }

    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048579, this);
        }
    }

    public void onSuccess(int statusCode, String content) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeIL(1048580, this, statusCode, content);
        }
    }

    public void onSuccess(int statusCode, String content, HashMap<String, String> headers) {
        Interceptable interceptable = $ic;
        // Falls through to the two-argument onSuccess, dropping the headers, when there is no
        // interceptor or it returns null; for example onSuccess(200, body, headers) becomes
        // onSuccess(200, body).
        if (!(interceptable != null) || interceptable.invokeILL(1048581, this, statusCode, content, headers) == null) {
            onSuccess(statusCode, content);
        }
    }
}
