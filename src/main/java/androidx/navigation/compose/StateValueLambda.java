/*
 * NullaryFunction that holds a State and returns NavHostKt.D applied to it on each call. The
 * static $ic hook can replace that result.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class StateValueLambda implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The State reference is fixed at construction. Nothing is cached between calls, so each
     * non-intercepted invoke calls D again.
     */
    public final State state;

    public StateValueLambda(State state) {
        this.state = state;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Intercepted only when $ic is non-null and invokeV returns a non-null result.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NavHostKt.D(this.state) : invokeV.objValue;
    }
}
