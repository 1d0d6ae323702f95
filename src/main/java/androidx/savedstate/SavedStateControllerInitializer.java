/*
 * Holds an owner and, on each invoke call, returns what the companion's a produces for that owner,
 * unless a hotfix patch supplies the value first.
 */
package androidx.savedstate;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import function.NullaryFunction;

public final class SavedStateControllerInitializer implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final SavedStateRegistryOwner owner;

    public SavedStateControllerInitializer(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Titan hotfix hook: a patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A non-null InterceptResult means the patch chose the value, taken from objValue; a
            // null one falls through to the default path.
            if (result != null) {
                return result.objValue;
            }
        }
        return ((SavedStateRegistryController.Companion) null).a(owner);
    }
}
