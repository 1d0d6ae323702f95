/*
 * Holds the nine arguments of one ImageKt.a call and replays them when invoked with a Composer and
 * an Integer. Repeated invokes pass the identical stored values, and only the two invoke arguments
 * vary.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a1_2 implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Painter a;
    public final String b;
    public final Modifier c;
    public final Alignment d;
    public final ContentScale e;
    public final float f;
    public final ColorFilter g;
    public final int h;
    public final int i;

    /**
     * Each argument goes into the field with the matching letter, a through i, in declaration
     * order. invoke reads the fields back in that same order, so reordering one side alone shifts
     * values between slots.
     */
    public a1_2(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int defaultsInvalid, int defaultBits) {
        this.a = painter;
        this.b = contentDescription;
        this.c = modifier;
        this.d = alignment;
        this.e = contentScale;
        this.f = alpha;
        this.g = colorFilter;
        this.h = defaultsInvalid;
        this.i = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // composer is cast to Composer and changed to Integer, so a mismatched type throws
        // ClassCastException; a null changed passes the cast as null.
        return ImageKt.a(a, b, c, d, e, f, g, h, i, (Composer) composer, (Integer) changed);
    }
}
