/*
 * Captures a CoroutineScope, two MutableState holders and an Android Context. It acts as a
 * one-argument callback that casts its argument to String and passes everything to
 * RoleChatInputLayoutKt.launchRoleAction.
 */
package com.baidu.chengpiankmp.role.widget;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

public final class ChatInputSubmitLambda implements kotlin.jvm.functions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CoroutineScope scope;
    public final MutableState textState;
    public final MutableState sendingState;
    /**
     * A strong reference kept as long as this callback lives. Passing an Activity here ties the
     * Activity's lifetime to the callback's.
     */
    public final Context context;

    public ChatInputSubmitLambda(CoroutineScope scope, MutableState textState, MutableState sendingState,
            Context context) {
        this.scope = scope;
        this.textState = textState;
        this.sendingState = sendingState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object text) {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, text);
            if (result != null) {
                return result.objValue;
            }
        }
        // The String goes last. Any other argument type throws ClassCastException before the scope
        // is used.
        return RoleChatInputLayoutKt.launchRoleAction(scope, textState, sendingState, context, (String) text);
    }
}
