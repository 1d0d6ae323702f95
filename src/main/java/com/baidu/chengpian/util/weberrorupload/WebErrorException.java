/*
 * A checked exception that carries only a detail message, and whose construction can be taken over
 * through the Titan Interceptable held in $ic. The public constructor first asks uninit for a
 * context. If it gets one, the private constructor takes its message from that context and passes
 * the built object to invokeInitBody. A null context leaves it a plain Exception(String).
 */
package com.baidu.chengpian.util.weberrorupload;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * web页面错误专用的异常
 */
public class WebErrorException extends Exception {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WebErrorException(String detailMessage) {
        // uninit is static and runs as an argument expression because nothing may use this before
        // the delegated constructor call.
        this(detailMessage, uninit(detailMessage));
    }

    private WebErrorException(String detailMessage, InitContext context) {
        // With a context, the message comes from callArgs[0] and detailMessage is ignored; a
        // non-String there fails the cast with ClassCastException.
        super(context != null ? (String) context.callArgs[0] : detailMessage);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65536, context);
        }
    }

    // Gives a Titan patch the chance to take over construction; null when none does
    private static InitContext uninit(String detailMessage) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = detailMessage;
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                return context;
            }
        }
        return null;
    }
}
