package app.danmaku.compose;

import androidx.compose.runtime.Composer;

import com.baidu.chengpiankmp.danmaku.DanmakuComposeView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

/**
 * Like DanmakuComposeFunction, but it also carries an index fixed at construction. That index is
 * passed, as the changed flags, to the view's Content on every call.
 */
public final class DanmakuIndexedComposeFunction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int index;
    public final DanmakuComposeView view;

    public DanmakuIndexedComposeFunction(DanmakuComposeView danmakuComposeView, int index) {
        this.view = danmakuComposeView;
        this.index = index;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Wrong argument types throw ClassCastException. The index is never changed after
        // construction.
        this.view.Content((Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
        return kotlin.Unit.INSTANCE;
    }
}
