/*
 * Captures a WindowInsetsHolder and a View and, when invoked with a DisposableEffectScope,
 * forwards all three to WindowInsetsHolder.Companion.a, returning its result.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m3_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both captured values are final and fixed for the object's lifetime, so each invoke sees the
     * same holder and view.
     */
    public final WindowInsetsHolder a;
    public final View b;

    public m3_2(WindowInsetsHolder holder, View view) {
        this.a = holder;
        this.b = view;
    }

    @Override
    public final Object invoke(Object arg) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg);
            if (result != null) {
                return result.objValue;
            }
        }
        // The scope is the only per-call input.
        return WindowInsetsHolder.Companion.a(this.a, this.b, (DisposableEffectScope) arg);
    }
}
