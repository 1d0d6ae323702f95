/*
 * Turns a LinkComposer into a no-argument function that calls LinkComposer.runFinisher on it and
 * returns the result, with the static interceptor able to answer first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class LinkComposerFinisher implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Final, so one finisher always targets the composer it was built with; null is not rejected
     * here and goes straight to runFinisher.
     */
    public final LinkComposer composer;

    public LinkComposerFinisher(LinkComposer composer) {
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return LinkComposer.runFinisher(this.composer);
    }
}
