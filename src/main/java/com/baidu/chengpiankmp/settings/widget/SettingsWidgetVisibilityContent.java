/*
 * Wraps a three-argument content slot in another three-argument callback that receives an
 * animated-visibility scope, a composer and flags. It hands the slot, together with those
 * arguments, to CommonSimpleDialog.animatedDialogContent. The static $ic interceptor is consulted
 * first.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class SettingsWidgetVisibilityContent implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Never called here; it is passed as the first argument to animatedDialogContent on every
     * invoke.
     */
    public final TernaryFunction contentSlot;

    public SettingsWidgetVisibilityContent(TernaryFunction contentSlot) {
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, scope, composer, changedFlags);
            if (result != null) {
                return result.objValue;
            }
        }
        // The scope must be an AnimatedVisibilityScope, or the cast throws ClassCastException
        // before the delegate runs.
        return CommonSimpleDialog.animatedDialogContent(this.contentSlot, (AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changedFlags);
    }
}
