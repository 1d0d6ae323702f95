/*
 * Wraps one AndroidRippleIndicationInstance as a no-argument NullaryFunction. invoke() returns
 * whatever AndroidRippleIndicationInstance.b yields for that instance, unless the static
 * interceptor is set and supplies a result first.
 */
package androidx.compose.material.ripple;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class AndroidRippleInstanceSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AndroidRippleIndicationInstance indicationInstance;
    
    public AndroidRippleInstanceSupplier(AndroidRippleIndicationInstance indicationInstance) {
        super();
        this.indicationInstance = indicationInstance;
    }
    
    @Override
    public final Object invoke() {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeV(1048576, this);
            // A null InterceptResult means the interceptor declined, so control falls through to
            // the normal call below.
            if ($result != null) {
                return $result.objValue;
            }
        }
        return AndroidRippleIndicationInstance.b(this.indicationInstance);
    }
}
