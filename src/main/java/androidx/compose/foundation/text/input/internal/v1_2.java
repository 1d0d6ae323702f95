/*
 * Runs a static method of HandwritingGestureApi34 on a captured TransformedTextFieldState when a
 * CancellationSignal it is registered with is cancelled.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class v1_2 implements CancellationSignal.OnCancelListener {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * State object captured at construction and handed to the static method on cancel.
     */
    public final TransformedTextFieldState a;

    public v1_2(TransformedTextFieldState transformedTextFieldState) {
        this.a = transformedTextFieldState;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        Interceptable interceptable = $ic;
        // The forward runs when $ic is null or its hook returns null; a non-null hook result
        // suppresses it.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            HandwritingGestureApi34.c(this.a);
        }
    }
}
