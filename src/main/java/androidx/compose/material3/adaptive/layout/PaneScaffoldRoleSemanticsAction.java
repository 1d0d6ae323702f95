/*
 * Binds a PaneScaffoldRole and, when called with a DelegableSemanticsPropertyReceiver, returns
 * PaneKt.c for that role and receiver. If the interceptor is set, it sees the receiver before the
 * role-based call.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneScaffoldRoleSemanticsAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once, so a pane with a different role needs its own action instance.
     */
    public final PaneScaffoldRole role;
    
    public PaneScaffoldRoleSemanticsAction(PaneScaffoldRole role) {
        super();
        this.role = role;
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return PaneKt.c(this.role, (DelegableSemanticsPropertyReceiver)p1);
    }
}
