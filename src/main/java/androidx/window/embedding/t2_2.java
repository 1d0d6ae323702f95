/*
 * Holds a SplitController and a Consumer and puts off the call SplitController$splitInfoList$1.a
 * with both until invoke runs, returning that call's result.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class t2_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SplitController a;
    /**
     * Both fields are fixed at construction, so repeated invokes pass the same controller and
     * consumer pair to a each time.
     */
    public final Consumer b;

    public t2_2(SplitController splitController, Consumer consumer) {
        this.a = splitController;
        this.b = consumer;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // A non-null InterceptResult from $ic is returned as objValue and a is not called.
        return invokeV != null ? invokeV.objValue : SplitController$splitInfoList$1.a(this.a, this.b);
    }
}
