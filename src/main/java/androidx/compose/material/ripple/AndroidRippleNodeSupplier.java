/*
 * Holds an AndroidRippleNode and exposes it through NullaryFunction. Each invoke() returns
 * AndroidRippleNode.a applied to that node, after first letting the shared static interceptor
 * answer.
 */
package androidx.compose.material.ripple;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class AndroidRippleNodeSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set once in the constructor, so every call uses the same node.
     */
    public final AndroidRippleNode node;
    
    public AndroidRippleNodeSupplier(AndroidRippleNode node) {
        super();
        this.node = node;
    }
    
    @Override
    public final Object invoke() {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeV(1048576, this);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return AndroidRippleNode.a(this.node);
    }
}
