/*
 * Binds one content function into the three-argument shape of a layout measure block. invoke casts
 * its arguments to MeasureScope, Measurable and Constraints and passes them, with the captured
 * function, to TextFieldImplKt.j. Constraints, like Size, is a value class and arrives boxed.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TextFieldMeasureLambda implements Function3 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function0 content;

    public TextFieldMeasureLambda(Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLLL is the three-argument hook form. A non-null answer means the helper is not
            // called for this measurement.
            InterceptResult result = interceptable.invokeLLL(1048576, this, o, o1, o2);
            if (result != null) {
                return result.objValue;
            }
        }
        return TextFieldImplKt.j(this.content, (MeasureScope) o, (Measurable) o1, (Constraints) o2);
    }
}
