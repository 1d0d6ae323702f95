/*
 * InvocationHandler holding the IDBinder.Stub that created it and a Map, so calls made on a
 * dynamic proxy reach this object. The proxy, the invoked Method and its arguments are passed with
 * the handler itself to A15740ea32593d70ade99228e59f86e4ae6014993. As elsewhere, the static
 * Interceptable may answer first or take over construction.
 */
package com.baidu.android.pushservice.ach.dispatch.ipc;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

public class IDBinder$Stub$1 implements InvocationHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Map val$map;
    public com.baidu.android.pushservice.ach.dispatch.ipc.IDBinder.Stub this$0;

    /**
     * The two arguments are copied into initArgs in order (stub, then map) so the hook can run
     * construction; if it sets bit 1 of the flag, neither field is assigned here.
     */
    public IDBinder$Stub$1(final com.baidu.android.pushservice.ach.dispatch.ipc.IDBinder.Stub stub, final Map val$map) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = stub;
            args[1] = val$map;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = stub;
        this.val$map = val$map;
    }

    /**
     * A non-null InterceptResult from invokeLLL is returned as is; otherwise l receives this
     * handler, the proxy, the Method and the argument array, and its result becomes the proxied
     * call's return value, which may be any object.
     */
    @Override
    public Object invoke(final Object o, final Method method, final Object[] array) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, o, method, array);
            if (result != null) {
                return result.objValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.l(-15926, this, o, method, array);
    }
}
