/*
 * Abstract download listener in which only onSuccess must be implemented. The failure, progress
 * and response callbacks have bodies that do nothing unless the static $ic interceptor is set;
 * when it is, they pass their arguments to it and ignore what it returns. The three-argument
 * overloads add a trailing String that the base class only forwards.
 */
package com.baidu.magirain.base.protocol;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import okhttp3.Response;

public abstract class DownloadCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When an interceptor is set, construction asks it through an InitContext whether to take
     * over; if bit 1 of the returned flag is set, the interceptor runs the init body with this
     * object attached.
     */
    public DownloadCallBack() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    public abstract void onSuccess(String result);

    public void onFailure(int errorCode, String msg) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeIL(1048576, this, errorCode, msg);
        }

    }

    /**
     * The two longs are boxed into an Object array for the interceptor's generic call; subclasses
     * that want progress updates must override this, since the default does nothing else.
     */
    public void onProgress(long read, long count) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeCommon(1048578, this, new Object[]{Long.valueOf(read), Long.valueOf(count)});
        }

    }

    public void onFailure(int errorCode, String msg, String from) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeILL(1048577, this, errorCode, msg, from);
        }

    }

    public void onProgress(long read, long count, String from) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeCommon(1048579, this, new Object[]{Long.valueOf(read), Long.valueOf(count), from});
        }

    }

    public void onResponse(Response response) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048580, this, response);
        }

    }
}
