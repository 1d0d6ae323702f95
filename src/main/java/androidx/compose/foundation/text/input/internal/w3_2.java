/*
 * Forwards a one-argument call to a static method of TextFieldTextLayoutModifierNode. It passes a
 * captured Placeable and the argument cast to Placeable.PlacementScope, and the $ic hook may
 * supply the result first.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class w3_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Placeable captured at construction and passed first.
     */
    public final Placeable a;

    public w3_2(Placeable placeable) {
        this.a = placeable;
    }

    @Override // z50.l_2
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // A non-PlacementScope argument throws ClassCastException here.
        return TextFieldTextLayoutModifierNode.a(this.a, (Placeable.PlacementScope) obj);
    }
}
