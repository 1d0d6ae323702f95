/*
 * Stores a PopupPositionProvider, a BasicTooltipState, a CoroutineScope, a flag, a content
 * function and an int. Acting as a two-argument function of a Composer and an Integer, it calls
 * BasicTooltipKt.e with all of them in field order and returns the result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupPositionProvider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

import composablefunctions.BinaryFunction;

public final class v_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final PopupPositionProvider a;
    public final BasicTooltipState b;
    public final CoroutineScope c;
    public final boolean d;
    public final BinaryFunction e;
    public final int f;

    /**
     * Constructor argument order is the call's argument order; the boolean and the int pass
     * through unchanged.
     */
    public v_2(PopupPositionProvider positionProvider, BasicTooltipState state, CoroutineScope scope, boolean flag, BinaryFunction content, int changedFlags) {
        this.a = positionProvider;
        this.b = state;
        this.c = scope;
        this.d = flag;
        this.e = content;
        this.f = changedFlags;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The call runs when $ic is null or invokeLL returns null. Otherwise the hook's objValue
        // is returned and BasicTooltipKt.e is skipped.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) == null) ? BasicTooltipKt.e(this.a, this.b, this.c, this.d, this.e, this.f, (Composer) composer, (Integer) changed) : invokeLL.objValue;
    }
}
