/*
 * Binds one LocaleList to a three-argument function. Each call passes that list, with the text,
 * start and end, to AnnotatedStringKt.c, unless an interceptor returns a result first.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.text.intl.LocaleList;

import composablefunctions.TernaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnnotatedStringLocaleInvoker implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and reused on every call.
     */
    public final LocaleList locales;

    public AnnotatedStringLocaleInvoker(LocaleList localeList) {
        this.locales = localeList;
    }

    @Override
    public final Object invoke(Object text, Object start, Object end) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // The casts to String and Integer throw ClassCastException on other types, while null
        // passes them. The interceptor sees all three arguments, but not the stored locales.
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048576, this, text, start, end)) == null) ? AnnotatedStringKt.c(this.locales, (String) text, (Integer) start, (Integer) end) : invokeLLL.objValue;
    }
}
