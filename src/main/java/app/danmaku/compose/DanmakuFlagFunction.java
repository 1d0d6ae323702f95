/*
 * Binds a DanmakuComposeView to the one-argument function interface for Boolean values. Each
 * invoke casts its argument to Boolean and passes it, with the held view, to the view's static
 * notifyToggleEntry, returning that method's result; an argument of another type fails the cast.
 */
package app.danmaku.compose;

import com.baidu.chengpiankmp.danmaku.DanmakuComposeView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class DanmakuFlagFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuComposeView view;

    public DanmakuFlagFunction(DanmakuComposeView danmakuComposeView) {
        this.view = danmakuComposeView;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        // When an interceptor is installed and answers, its value is returned instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, p1);
            if (result != null) {
                return result.objValue;
            }
        }
        return DanmakuComposeView.notifyToggleEntry(this.view, (Boolean) p1);
    }
}
