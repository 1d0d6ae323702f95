/*
 * Stateless four-argument function that casts its inputs to a coroutine-package type, Context,
 * SelectedTextType and LocaleList. It passes them in that order to
 * PlatformSelectionBehaviors_androidKt.b.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.ui.text.intl.LocaleList;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;

/**
 * Holds no fields, so any two instances act the same apart from the shared static interceptor.
 */
public final class a0_2 implements FourArgFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    @Override
    public final Object invoke(final Object coroutineArg, final Object context, final Object textType, final Object localeList) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048576, this, coroutineArg, context, textType, localeList);
            if (result != null) {
                return result.objValue;
            }
        }
        // A wrong argument type throws ClassCastException here, before b is reached.
        return PlatformSelectionBehaviors_androidKt.b((kotlin.coroutines.i_2)coroutineArg, (Context)context, (SelectedTextType)textType, (LocaleList)localeList);
    }
}
