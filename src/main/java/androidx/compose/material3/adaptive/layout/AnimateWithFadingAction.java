/*
 * Fixes an alpha value and, given a GraphicsLayerScope, calls AnimateWithFadingNode.a with that
 * alpha and the scope, returning its result.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnimateWithFadingAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A primitive float copied at construction, so later changes to the source variable do not
     * reach this function.
     */
    public final float alpha;
    
    public AnimateWithFadingAction(float alpha) {
        super();
        this.alpha = alpha;
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return AnimateWithFadingNode.a(this.alpha, (GraphicsLayerScope)p1);
    }
}
