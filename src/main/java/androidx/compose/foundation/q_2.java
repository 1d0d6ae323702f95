/*
 * Stores ten arguments for BasicTooltipKt.k and replays them as a two-argument function of a
 * Composer and an Integer, so the same call can run again with a new composer. The fields keep
 * constructor order and go to BasicTooltipKt.k in that order, followed by the cast composer and
 * changed value.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class q_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final PopupPositionProvider a;
    public final BinaryFunction b;
    public final BasicTooltipState c;
    public final Modifier d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    public final BinaryFunction h;
    public final int i;
    public final int j;

    /**
     * Argument order must match field order. The two BinaryFunction slots and the three booleans
     * share types, so swapping them would still compile.
     */
    public q_2(PopupPositionProvider positionProvider, BinaryFunction firstContent, BasicTooltipState state, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, BinaryFunction secondContent, int changedFlags, int defaultFlags) {
        this.a = positionProvider;
        this.b = firstContent;
        this.c = state;
        this.d = modifier;
        this.e = firstFlag;
        this.f = secondFlag;
        this.g = thirdFlag;
        this.h = secondContent;
        this.i = changedFlags;
        this.j = defaultFlags;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // BasicTooltipKt.k runs only when $ic is null or its invokeLL gives null. A composer that
        // isn't a Composer, or a changed value that isn't an Integer, throws ClassCastException.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) == null) ? BasicTooltipKt.k(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) composer, (Integer) changed) : invokeLL.objValue;
    }
}
