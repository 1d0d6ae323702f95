/*
 * A one-argument function that carries a Path and a start and end index. Each call with a
 * ParagraphInfo forwards all four values to MultiParagraph.a, unless an interceptor returns a
 * result first.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.graphics.Path;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MultiParagraphPathInvoker implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored unchanged, with startIndex and path, for the delegate call.
     */
    public final int endIndex;
    public final Path path;
    public final int startIndex;

    public MultiParagraphPathInvoker(Path path, int startIndex, int endIndex) {
        this.path = path;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object paragraphInfo) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The argument order changes here: the stored path, startIndex and endIndex come first and
        // the cast ParagraphInfo comes last. The interceptor receives only this and the raw
        // argument.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, paragraphInfo)) == null) ? MultiParagraph.a(this.path, this.startIndex, this.endIndex, (ParagraphInfo) paragraphInfo) : invokeL.objValue;
    }
}
