/*
 * Carries a DanmakuComposeView into a one-argument function that receives a
 * DanmakuPanelController. Each invoke casts the argument and forwards both view and controller to
 * the view's static attachController, returning its result unchanged.
 */
package app.danmaku.compose;

import com.baidu.chengpiankmp.danmaku.DanmakuComposeView;
import com.baidu.chengpiankmp.danmaku.ui.DanmakuPanelController;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class DanmakuItemFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuComposeView view;

    public DanmakuItemFunction(DanmakuComposeView danmakuComposeView) {
        this.view = danmakuComposeView;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        // An installed interceptor is asked first; only a null answer from it lets the forwarding
        // below run.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, p1);
            if (result != null) {
                return result.objValue;
            }
        }
        return DanmakuComposeView.attachController(this.view, (DanmakuPanelController) p1);
    }
}
