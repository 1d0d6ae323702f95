/*
 * Wraps AnnotatedStringKt.e as a UnaryFunction whose input must be an AnnotatedString.Annotation,
 * allowing a Titan patch to override the result.
 */
package androidx.compose.ui.text;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class e_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // The nested Annotation type is cast directly; passing any other object throws
        // ClassCastException.
        return AnnotatedStringKt.e((AnnotatedString.Annotation) obj);
    }
}
