/*
 * Provides one shared PushAchTrigger object that holds a listener slot and can build a Bundle,
 * trigger work for a Context, release itself and test a time against a retention value. Every
 * method first offers its call to the static interceptor in $ic. It returns the matching field of
 * a non-null InterceptResult, or, when there is no interceptor or it returns null, runs the
 * fallback dispatch call keyed by a fixed negative number. The nested Holder creates the instance
 * during its own class initialization, unless a patch claims that initialization.
 */
package com.baidu.android.pushservice.ach.plugin;

import android.content.Context;
import android.os.Bundle;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushAchTrigger {
    /**
     * Static interceptor shared by all instances; while it is null, every method goes straight to
     * its fallback call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Listener slot that the unpatched constructor sets to null.
     */
    public IPushAchTriggerListener listener;

    /**
     * Private, so instances are created only inside this class, as Holder's static initializer
     * does. When bit 1 of the context flag is set, the patched body runs with this as thisArg and
     * the method returns early, so the listener assignment below is skipped.
     */
    private PushAchTrigger() {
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
        this.listener = null;
    }

    public Bundle buildBundle(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result ends the method and its objValue is cast to Bundle; a null result
            // falls through to the fallback.
            InterceptResult result = interceptable.invokeL(1048577, this, context);
            if (result != null) {
                return (Bundle) result.objValue;
            }
        }
        return (Bundle) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16262, (Object) this, (Object) context);
    }

    public void trigger(Context context) {
        Interceptable interceptable = $ic;
        // The fallback runs only when there is no interceptor or the interceptor returned null, so
        // each call takes exactly one of the two paths.
        if (interceptable == null || interceptable.invokeL(1048576, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16267, (Object) this, (Object) context);
        }
    }

    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // The monitor on this instance is held only around the fallback call; the interceptor
            // call above runs without it.
            synchronized (this) {
                A15740ea32593d70ade99228e59f86e4ae6014993.v(-16261, (Object) this, (Object) null);
            }
        }
    }

    /**
     * Unlike Holder.getInstance, this consults the outer class's interceptor before the fallback.
     */
    public static PushAchTrigger getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (PushAchTrigger) result.objValue;
            }
        }
        return (PushAchTrigger) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16265, (Object) null, (Object) null);
    }

    public static final class Holder {
        /**
         * Assigned at most once, because the JVM runs a class initializer only once; it stays null
         * when a patch takes over initialization.
         */
        public static PushAchTrigger INSTANCE;
        /**
         * Holder's own interceptor, separate from the outer class's $ic; it is set from the
         * class-init result.
         */
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                // The global class-init interceptor is asked first, and the same id and type
                // descriptor go to both the init call and the post-init call.
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1398309876,
                            "Lcom/baidu/android/pushservice/ach/plugin/c$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // A Titan patch took over the static initialization
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1398309876,
                                    "Lcom/baidu/android/pushservice/ach/plugin/c$a;");
                            break init;
                        }
                    }
                }
                // Reached when there is no class-init interceptor, it returned null, or bit 1 of
                // its flags is clear.
                INSTANCE = new PushAchTrigger();
            }
        }

        public static PushAchTrigger getInstance() {
            // Goes straight to the fallback call without consulting any interceptor.
            return (PushAchTrigger) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16266, (Object) null, (Object) null);
        }
    }

    public static boolean checkWindow(long time, int retention) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The long and the int are boxed into an Object array for invokeCommon, and the answer
            // comes back in booleanValue.
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{time, retention});
            if (result != null) {
                return result.booleanValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16268, (Object) null, time, retention);
    }
}
