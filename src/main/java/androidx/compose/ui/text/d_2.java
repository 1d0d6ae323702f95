/*
 * Stores a LocaleList and, on each invoke, passes it together with a String and two Integer
 * arguments to AnnotatedStringKt.b, acting as a TernaryFunction.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.text.intl.LocaleList;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class d_2 implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction; a null LocaleList given to the constructor is stored as is and passed
     * on.
     */
    public final LocaleList a;

    public d_2(LocaleList localeList) {
        this.a = localeList;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, arg1, arg2, arg3);
            if (result != null) {
                return result.objValue;
            }
        }
        return AnnotatedStringKt.b(a, (String) arg1, (Integer) arg2, (Integer) arg3);
    }
}
