/*
 * Stores nine arguments for BasicTooltipKt.j and replays the call as a two-argument function of a
 * Composer and an Integer. It passes the fields in constructor order, followed by the cast
 * composer and changed value.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class x_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final PopupPositionProvider a;
    public final BinaryFunction b;
    public final BasicTooltipState c;
    public final Modifier d;
    public final boolean e;
    public final boolean f;
    public final BinaryFunction g;
    public final int h;
    public final int i;

    /**
     * Unlike q_2, this takes two booleans rather than three. The two BinaryFunction slots sit
     * second and seventh, and mixing them up would still compile.
     */
    public x_2(PopupPositionProvider positionProvider, BinaryFunction firstContent, BasicTooltipState state, Modifier modifier, boolean firstFlag, boolean secondFlag, BinaryFunction secondContent, int changedFlags, int defaultFlags) {
        this.a = positionProvider;
        this.b = firstContent;
        this.c = state;
        this.d = modifier;
        this.e = firstFlag;
        this.f = secondFlag;
        this.g = secondContent;
        this.h = changedFlags;
        this.i = defaultFlags;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // BasicTooltipKt.j runs only when $ic is null or its invokeLL gives null; arguments of the
        // wrong type throw ClassCastException.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) == null) ? BasicTooltipKt.j(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) composer, (Integer) changed) : invokeLL.objValue;
    }
}
