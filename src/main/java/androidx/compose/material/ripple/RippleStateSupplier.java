/*
 * Turns a Compose State into a NullaryFunction whose invoke() passes that State to
 * RippleIndicationInstance.a and returns the outcome. When an interceptor is installed, it is
 * asked before that delegation.
 */
package androidx.compose.material.ripple;

import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class RippleStateSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored as the State reference rather than as a value read from it, so any reading is left to
     * RippleIndicationInstance.a.
     */
    public final State state;
    
    public RippleStateSupplier(State state) {
        super();
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeV(1048576, this);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return RippleIndicationInstance.a(this.state);
    }
}
