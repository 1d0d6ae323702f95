/*
 * Holds a List and, for each kotlin.text.m_2 value passed in, forwards the list and that value to
 * StringResourcesUtilsKt.a.
 */
package org.jetbrains.compose.resources;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class StringLookupLambda implements composablefunctions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The list is kept by reference as passed to the constructor, not copied, so later changes
     * made by the caller are visible to invoke.
     */
    public final List strings;

    public StringLookupLambda(List strings) {
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object match) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, match);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return StringResourcesUtilsKt.a(this.strings, (kotlin.text.m_2) match);
    }
}
