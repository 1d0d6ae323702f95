/*
 * Wraps one DanmakuComposeView so it can be passed where a two-argument function is expected. Each
 * invoke casts its arguments to a Composer and an Integer and hands them, with the held view, to
 * the view's static renderDanmakuViewEntry, returning whatever that gives back.
 */
package app.danmaku.compose;

import androidx.compose.runtime.Composer;

import com.baidu.chengpiankmp.danmaku.DanmakuComposeView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class DanmakuComposeFunction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuComposeView view;

    public DanmakuComposeFunction(DanmakuComposeView danmakuComposeView) {
        this.view = danmakuComposeView;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        // A non-null result from the installed interceptor replaces the call entirely.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        return DanmakuComposeView.renderDanmakuViewEntry(this.view, (Composer) p1, (Integer) p2);
    }
}
