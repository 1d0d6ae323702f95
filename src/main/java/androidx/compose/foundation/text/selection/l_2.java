/*
 * Adapts MultiSelectionLayout.a to a UnaryFunction over SelectableInfo values. It carries a
 * MultiSelectionLayout, a MutableLongObjectMap and a Selection, all captured at construction.
 */
package androidx.compose.foundation.text.selection;

import androidx.collection.MutableLongObjectMap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class l_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MultiSelectionLayout a;
    /**
     * The constructor stores the map by reference without copying it, so changes made to it
     * elsewhere after construction reach later invoke calls.
     */
    public final MutableLongObjectMap b;
    public final Selection c;

    public l_2(MultiSelectionLayout multiSelectionLayout, MutableLongObjectMap selectableMap, Selection selection) {
        this.a = multiSelectionLayout;
        this.b = selectableMap;
        this.c = selection;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        // p1 must be a SelectableInfo or null; otherwise ClassCastException is thrown.
        return MultiSelectionLayout.a(this.a, this.b, this.c, (SelectableInfo) p1);
    }
}
