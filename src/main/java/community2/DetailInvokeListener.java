/*
 * Adapts the detail activity's sendDanmaku to a one-argument function, so danmaku data can be
 * passed wherever a UnaryFunction is expected.
 */
package community2;

import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;
import danmaku2.DanmakuData;

public final class DetailInvokeListener implements UnaryFunction {
    // Titan hotfix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityPlainTextDetailActivity activity;

    public DetailInvokeListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object e) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // An interceptor result replaces the call entirely; its objValue becomes the
            // function's return value.
            InterceptResult result = interceptable.invokeL(1048576, this, e);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be a DanmakuData, otherwise the cast throws ClassCastException.
        return activity.sendDanmaku((DanmakuData) e);
    }
}
