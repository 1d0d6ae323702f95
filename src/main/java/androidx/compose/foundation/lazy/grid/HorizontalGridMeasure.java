/*
 * Turns a GridCells choice and a horizontal arrangement into a function of (Density, Constraints).
 * Both arguments are cast inline, and whatever LazyGridDslKt.f computes from the four values is
 * returned.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HorizontalGridMeasure implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GridCells cells;
    /**
     * Fixed at construction; between calls only the density and constraints arguments change.
     */
    public final Arrangement.Horizontal horizontalArrangement;

    public HorizontalGridMeasure(GridCells cells, Arrangement.Horizontal horizontalArrangement) {
        this.cells = cells;
        this.horizontalArrangement = horizontalArrangement;
    }

    @Override
    public Object invoke(Object density, Object constraintsObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, density, constraintsObj);
            if (result != null) {
                return result.objValue;
            }
        }
        // Both casts happen as the arguments are evaluated, so an argument of the wrong type
        // throws ClassCastException before LazyGridDslKt.f is entered.
        return LazyGridDslKt.f(cells, horizontalArrangement, (Density) density, (Constraints) constraintsObj);
    }
}
