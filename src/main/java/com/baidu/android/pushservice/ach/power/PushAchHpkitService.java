/*
 * Defines a service on top of BaseAchService whose overrides take an intent and sometimes two
 * ints, and return an int, a boolean, an IBinder or nothing. Each override forwards its arguments
 * to the static interceptor first. If the interceptor is absent or yields null, the override
 * forwards them to the fallback dispatch call keyed by a fixed negative number. The class keeps no
 * instance state beyond its FieldHolder slot, so its behaviour lives entirely in those calls.
 */
package com.baidu.android.pushservice.ach.power;

import android.content.Intent;
import android.os.IBinder;

import com.baidu.android.pushservice.manageach.components.BaseAchService;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushAchHpkitService extends BaseAchService {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Unpatched, the body does nothing beyond the implicit super() call to BaseAchService; a set
     * bit 1 in the flag sends construction to the patched body instead.
     */
    public PushAchHpkitService() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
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
    }

    @Override
    public int a(Intent intent, int startId, int maxLength) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(1048576, this, intent, startId, maxLength);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16263, (Object) this, (Object) intent, startId, maxLength);
    }

    @Override
    public boolean a(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, intent);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16257, (Object) this, (Object) intent);
    }

    @Override
    public IBinder b(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, intent);
            if (result != null) {
                return (IBinder) result.objValue;
            }
        }
        return (IBinder) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16260, (Object) this, (Object) intent);
    }

    @Override
    public void a() {
        Interceptable interceptable = $ic;
        // A void override has no result to return, so a non-null InterceptResult only suppresses
        // the fallback.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16258, (Object) this, (Object)null);
        }
    }

    @Override
    public void b() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16259, (Object) this, (Object)null);
        }
    }

    /**
     * Though private, it is still routed through the interceptor like the public overrides, so a
     * non-null interceptor result replaces its fallback.
     */
    private void handleIntent(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65537, this, intent) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16264, (Object) this, (Object) intent);
        }
    }
}
