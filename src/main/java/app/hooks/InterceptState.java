/*
 * Carries only the hotfix runtime's static interceptor slot and per-object field holder, with no
 * behaviour.
 */
package app.hooks;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InterceptState {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public InterceptState() {}
}
