/*
 * A no-argument function bound to one MultiParagraphIntrinsics. Each call returns
 * MultiParagraphIntrinsics.a applied to that instance, unless an interceptor answers first.
 */
package androidx.compose.ui.text;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MultiParagraphIntrinsicsFactory implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction; every invoke reads this same instance.
     */
    public final MultiParagraphIntrinsics intrinsics;

    public MultiParagraphIntrinsicsFactory(MultiParagraphIntrinsics multiParagraphIntrinsics) {
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The interceptor is called through invokeV with only this, so the stored intrinsics is
        // passed to a only on the default path, when $ic is null or returns null.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? MultiParagraphIntrinsics.a(this.intrinsics) : invokeV.objValue;
    }
}
