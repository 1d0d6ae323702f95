/*
 * Binds a width and height to a one-argument function that forwards them, with the byte array it
 * receives, to ImageResourcesKt$imageResource$imageBitmap$3$1.a.
 */
package org.jetbrains.compose.resources;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BitmapDecodeLambda implements composablefunctions.Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int width;
    public final int height;

    public BitmapDecodeLambda(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object bytes) {
        // A non-null result from the installed hook short-circuits the call, while a null hook or
        // a null result falls through to the delegate.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, bytes);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return ImageResourcesKt$imageResource$imageBitmap$3$1.a(this.width, this.height, (byte[]) bytes);
    }
}
