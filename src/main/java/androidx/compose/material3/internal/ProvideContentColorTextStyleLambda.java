/*
 * Captures a content colour held as a long, a TextStyle, a content function and one int, and acts
 * as a composable body. invoke takes a Composer and an Integer and forwards them, after the
 * captured values, to ProvideContentColorTextStyleKt.a.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function2;

public final class ProvideContentColorTextStyleLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Compose packs a Color into a long, and the colour is kept in that raw form. This class never
     * unpacks it.
     */
    public final long contentColor;
    public final TextStyle style;
    public final Function2 content;
    /**
     * Only one int is captured here, unlike neighbours that also hold a changedMask, so the helper
     * is called with just this one.
     */
    public final int changed;

    public ProvideContentColorTextStyleLambda(long contentColor, TextStyle style, Function2 content, int changed) {
        this.contentColor = contentColor;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        return ProvideContentColorTextStyleKt.a(this.contentColor, this.style, this.content, this.changed, (Composer) o, (Integer) o1);
    }
}
