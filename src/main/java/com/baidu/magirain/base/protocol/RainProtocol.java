/*
 * Generic result callback: an implementer receives either a success code with data of type T or an
 * error code with an error of type V. The only concrete code is the constructor, which hands
 * construction to the $ic interceptor when one is installed.
 */
package com.baidu.magirain.base.protocol;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class RainProtocol<T, V> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public RainProtocol() {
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

    public abstract void onSuccess(int code, T data);

    public abstract void onError(int code, V error);
}
