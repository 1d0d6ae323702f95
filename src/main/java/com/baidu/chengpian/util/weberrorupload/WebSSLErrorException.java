/*
 * Builds a message-only checked exception whose construction can be intercepted by Titan. The
 * public constructor calls the static uninit before any object state exists. A returned context
 * switches the message source to context.callArgs[0] and, once Exception's constructor is done,
 * hands the instance to invokeInitBody. A null return makes it behave exactly like
 * Exception(String).
 */
package com.baidu.chengpian.util.weberrorupload;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * web页面错误专用的异常，针对Web中ssl证书失败的情况
 */
public class WebSSLErrorException extends Exception {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization of the exception leaves this holder out.
     */
    public transient FieldHolder $fh;

    public WebSSLErrorException(String detailMessage) {
        this(detailMessage, uninit(detailMessage));
    }

    private WebSSLErrorException(String detailMessage, InitContext context) {
        super(context != null ? (String) context.callArgs[0] : detailMessage);
        // thisArg can only be set here, after super returns, since the object may not be
        // referenced earlier.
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
