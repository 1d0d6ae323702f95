/*
 * Captures a State and a ComposeNavigator at construction. When invoked with a
 * DisposableEffectScope, it hands all three to NavHostKt.r and returns the result. The static $ic
 * hook is checked first and, if it answers, NavHostKt.r is not called.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ComposeNavigatorEffectLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both captured fields are final, so every invoke works against the same State and navigator
     * that were given to the constructor.
     */
    public final State state;
    public final ComposeNavigator composeNavigator;

    public ComposeNavigatorEffectLambda(State state, ComposeNavigator composeNavigator) {
        this.state = state;
        this.composeNavigator = composeNavigator;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The cast means invoke expects a DisposableEffectScope; any other non-null argument
        // throws ClassCastException before NavHostKt.r runs.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NavHostKt.r(this.state, this.composeNavigator, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
