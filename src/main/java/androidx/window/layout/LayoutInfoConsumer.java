/*
 * Forwards window layout updates into a coroutine ProducerScope. accept casts each value to
 * WindowLayoutInfo and passes it, with the stored scope, to
 * WindowInfoTrackerImpl$windowLayoutInfo$1.b, unless the static hook vetoes the call by returning
 * a result.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.ProducerScope;

public final class LayoutInfoConsumer implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ProducerScope scope;

    public LayoutInfoConsumer(ProducerScope scope) {
        this.scope = scope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
            // A value of any other type throws ClassCastException here, before b runs.
            WindowInfoTrackerImpl$windowLayoutInfo$1.b(this.scope, (WindowLayoutInfo) value);
        }
    }
}
