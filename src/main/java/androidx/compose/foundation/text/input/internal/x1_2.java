/*
 * Runs a static method of HandwritingGestureApi34 on a captured TextFieldSelectionManager when a
 * CancellationSignal it is registered with is cancelled.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class x1_2 implements CancellationSignal.OnCancelListener {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * Manager captured at construction and handed over on cancel.
     */
    public final TextFieldSelectionManager a;

    public x1_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        Interceptable interceptable = $ic;
        // The forward is skipped only when $ic is set and its hook returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            HandwritingGestureApi34.d(this.a);
        }
    }
}
