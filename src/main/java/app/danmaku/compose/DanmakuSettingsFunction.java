/*
 * The listener is read from the view on every call rather than captured at construction, so a
 * listener set or cleared later is the one used. With no listener set the argument is dropped, yet
 * Unit is still returned, so callers see the same result either way.
 */
package app.danmaku.compose;

import com.baidu.chengpiankmp.danmaku.DanmakuComposeView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;
import danmaku2.DanmakuData;

/**
 * Adapter that hands a DanmakuData argument to the held view's onDanmakuReply listener, if one is
 * set, and returns Unit.
 */
public final class DanmakuSettingsFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuComposeView view;

    public DanmakuSettingsFunction(DanmakuComposeView danmakuComposeView) {
        this.view = danmakuComposeView;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object danmaku) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, danmaku);
            if (result != null) {
                return result.objValue;
            }
        }
        // The cast fails for any argument that is not DanmakuData, even when no listener is set.
        DanmakuData data = (DanmakuData) danmaku;
        kotlin.jvm.functions.Function1<DanmakuData, kotlin.Unit> reply = this.view.getOnDanmakuReply();
        if (reply != null) {
            reply.invoke(data);
        }
        return kotlin.Unit.INSTANCE;
    }
}
