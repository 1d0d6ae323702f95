/*
 * Packages a text size, a text style, nested content and a mask into a two-argument composable
 * function. On each invoke, the composer and changed arguments are passed along with them to
 * TextFieldImplKt.e.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class TextFieldContentComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction $content;
    /**
     * Passed through unchanged and never read or altered in this class.
     */
    public final int $contentMask;
    /**
     * Kept as a raw long and forwarded as is. This class never unpacks it.
     */
    public final long $textSize;
    public final TextStyle $textStyle;

    /**
     * The constructor takes size, style, content and mask in that order, which is also the order
     * the helper receives them before the composer.
     */
    public TextFieldContentComposable(long $textSize, TextStyle $textStyle, BinaryFunction $content, int $contentMask) {
        this.$textSize = $textSize;
        this.$textStyle = $textStyle;
        this.$content = $content;
        this.$contentMask = $contentMask;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, $composer, $changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The composer is cast to Composer and the changed value to Integer. A changed argument
        // that is not an Integer throws ClassCastException.
        return TextFieldImplKt.e(this.$textSize, this.$textStyle, this.$content, this.$contentMask, (Composer) $composer, (Integer) $changed);
    }
}
