/*
 * Captures a WindowInfoTrackerImpl and a Consumer so that a later no-argument call can run
 * WindowInfoTrackerImpl$windowLayoutInfo$1.a on them. invoke returns that result unless the static
 * hook supplies one.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TrackerRegistrationSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Consumer consumer;
    public final WindowInfoTrackerImpl tracker;

    public TrackerRegistrationSupplier(WindowInfoTrackerImpl tracker, Consumer producerScope) {
        this.tracker = tracker;
        this.consumer = producerScope;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Both fields are final and set once in the constructor, so repeated invokes always pass
        // the same tracker and consumer, tracker first. A non-null InterceptResult skips the call
        // and returns its objValue.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? WindowInfoTrackerImpl$windowLayoutInfo$1.a(this.tracker, this.consumer) : invokeV.objValue;
    }
}
