/*
 * Adapts the primary settings route composable to the untyped four-argument FourArgFunction shape.
 * invoke first offers the call to the static Interceptable hook, and a non-null result from it is
 * returned instead. Otherwise it casts the animated scope, back-stack entry, composer and changed
 * value and delegates to SettingsRouteComposables.invokePrimaryRoute.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import composablefunctions.FourArgFunction;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnimatedNavEntryA implements FourArgFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public Object invoke(Object animatedContentScope, Object navBackStackEntry, Object composer, Object changed) {
        // The static hook is copied into a local so that the null check and the call below use the
        // same reference, even if $ic is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048576, this, animatedContentScope, navBackStackEntry, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each cast throws ClassCastException if the caller passes another type, and the route's
        // return value goes back unchanged.
        return SettingsRouteComposables
                .invokePrimaryRoute(
                        (AnimatedContentScope) animatedContentScope,
                        (NavBackStackEntry) navBackStackEntry,
                        (Composer) composer,
                        (Integer) changed);
    }


}
