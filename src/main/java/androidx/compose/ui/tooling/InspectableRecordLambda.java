/*
 * Holds a composition data record, a content function and an index. On invoke it forwards them,
 * with the composer and change flags, to InspectableKt.b, unless the static interceptor returns a
 * non-null result.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class InspectableRecordLambda implements BinaryFunction {
    public static Interceptable $ic;
    public final BinaryFunction $content;
    public final int $index;
    /**
     * Held by reference, so the same record object is passed on every invoke of this instance.
     */
    public final CompositionDataRecord $record;
    public transient FieldHolder $fh;

    public InspectableRecordLambda(CompositionDataRecord compositionDataRecord, BinaryFunction binaryFunction, int index) {
        this.$record = compositionDataRecord;
        this.$content = binaryFunction;
        this.$index = index;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // The constructor and this call use the same order: record, content, index. The composer
        // and flags are cast before the call.
        return InspectableKt.b(this.$record, this.$content, this.$index, (Composer) composer, (Integer) changed);
    }
}
