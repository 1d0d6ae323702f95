/*
 * Wraps a content function, a TooltipState, a CoroutineScope and a MutableState into a no-argument
 * function. invoke passes all four to BasicTooltipKt.a. The references themselves never change,
 * but whatever the helper reads through the scope and state holders reflects their condition at
 * call time.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BasicTooltipLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function0 content;
    public final TooltipState tooltipState;
    public final CoroutineScope scope;
    /**
     * Held as a MutableState, so its value can be written through it. This class itself only
     * stores it.
     */
    public final MutableState visibleState;

    public BasicTooltipLambda(Function0 content, TooltipState tooltipState, CoroutineScope scope, MutableState visibleState) {
        this.content = content;
        this.tooltipState = tooltipState;
        this.scope = scope;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return BasicTooltipKt.a(this.content, this.tooltipState, this.scope, this.visibleState);
    }
}
