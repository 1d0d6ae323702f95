/*
 * Declares a Binder callback interface with an abstract Stub, whose static asInterface turns an
 * IBinder into a PowerKitCallback, and a Proxy2 that keeps a remote IBinder. As in the other
 * classes, each method first offers its call to its class's own static interceptor. It uses the
 * fallback dispatch call only when that interceptor is null or returns null.
 */
package com.baidu.android.pushservice.ach.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public interface PowerKitCallback extends IInterface {
    
    abstract class Stub extends Binder implements PowerKitCallback
    {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Wrapper that keeps the IBinder it was built with; it has its own $ic, separate from the
         * Stub's.
         */
        public static class Proxy2 implements PowerKitCallback
        {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public IBinder asBinder()
            {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeV(1048576, this);
                    if (result != null) {
                        return (IBinder) result.objValue;
                    }
                }
                // The fallback receives this rather than remote, so this method does not read the
                // stored binder itself.
                return (IBinder) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16367, this, (Object)null);
            }

            public IBinder remote;

            public Proxy2(IBinder ibinder)
            {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    // The binder is placed in initArgs before invokeUnInit so that a patched
                    // constructor body receives the argument it would otherwise store in remote.
                    context.initArgs = new Object[]{ibinder};
                    interceptable.invokeUnInit(65536, context);
                    int flag = context.flag;
                    if ((flag & 1) != 0) {
                        int i = flag & 2;
                        context.thisArg = this;
                        // A Titan patch replaced the constructor body
                        interceptable.invokeInitBody(65536, context);
                        return;
                    }
                }
                remote = ibinder;
            }
        }

        /**
         * Static, so the interceptor call passes null as the receiver and the IBinder as the only
         * argument.
         */
        static public PowerKitCallback asInterface(IBinder ibinder)
        {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeL(65536, null, ibinder);
                if (result != null) {
                    return (PowerKitCallback) result.objValue;
                }
            }
            return (PowerKitCallback) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16362, (Object) null, (Object) ibinder);
        }

        
    }
}
