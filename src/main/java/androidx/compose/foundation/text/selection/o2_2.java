/*
 * Adapts SimpleLayoutKt.a to a BinaryFunction of Composer and Integer. A Modifier, a
 * BinaryFunction and two int values captured at construction are passed ahead of those two
 * arguments.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class o2_2 implements BinaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Modifier a;
    public final BinaryFunction b;
    /**
     * The two ints are stored as given and forwarded unchanged; nothing here checks their range.
     */
    public final int c;
    public final int d;

    public o2_2(Modifier modifier, BinaryFunction content, int layoutMode, int layoutFlags) {
        this.a = modifier;
        this.b = content;
        this.c = layoutMode;
        this.d = layoutFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p1, p2)) != null) {
            return invokeLL.objValue;
        }
        // p1 must cast to Composer and p2 to Integer, else ClassCastException is thrown; the ints
        // c and d are passed in that order.
        return SimpleLayoutKt.a(this.a, this.b, this.c, this.d, (Composer) p1, (Integer) p2);
    }
}
