/*
 * One-argument function over a KeylineListScope that binds available space, an Arrangement and
 * item spacing. Each invoke casts its argument and passes it, after the three captured values, to
 * KeylinesKt.a, unless the Titan interceptor returns a result.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class KeylinesBuilderA implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final float availableSpace;
    public final Arrangement arrangement;
    public final float itemSpacing;

    /**
     * The floats are copied at construction, so later changes to the caller's variables have no
     * effect here.
     */
    public KeylinesBuilderA(float availableSpace, Arrangement arrangement, float itemSpacing) {
        this.availableSpace = availableSpace;
        this.arrangement = arrangement;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public final Object invoke(Object scope) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-KeylineListScope argument throws ClassCastException at this cast.
        return KeylinesKt.a(availableSpace, arrangement, itemSpacing, (KeylineListScope) scope);
    }
}
