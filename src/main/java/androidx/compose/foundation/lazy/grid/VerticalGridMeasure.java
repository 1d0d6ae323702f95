/*
 * Turns a GridCells choice and a vertical arrangement into a function of (Density, Constraints).
 * Both arguments are cast inline, and the result of LazyGridDslKt.e on the four values is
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

public final class VerticalGridMeasure implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GridCells columns;
    /**
     * Fixed at construction; only the density and constraints change from call to call.
     */
    public final Arrangement.Vertical verticalArrangement;

    public VerticalGridMeasure(GridCells columns, Arrangement.Vertical verticalArrangement) {
        this.columns = columns;
        this.verticalArrangement = verticalArrangement;
    }

    @Override
    public Object invoke(Object density, Object constraints) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, density, constraints);
            if (result != null) {
                return result.objValue;
            }
        }
        // The casts happen as the arguments are evaluated, so a wrong type throws
        // ClassCastException before LazyGridDslKt.e is entered.
        return LazyGridDslKt.e(columns, verticalArrangement, (Density) density, (Constraints) constraints);
    }
}
