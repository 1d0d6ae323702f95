/*
 * Forwards each call to the held DanmakuSession with the argument cast to String, so a non-String
 * argument fails the cast and a null one reaches the session as null. An installed interceptor may
 * answer in place of the session when it returns a non-null result.
 */
package app.danmaku.compose;

import com.baidu.chengpiankmp.danmaku.DanmakuComposeView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

/**
 * Adapter that looks a single String argument up in the owning session and returns what the
 * session finds.
 */
public final class DanmakuTitleFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuSession owner;

    public DanmakuTitleFunction(DanmakuSession danmakuSession) {
        this.owner = danmakuSession;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, key);
            if (result != null) {
                return result.objValue;
            }
        }
        return this.owner.lookup((String) key);
    }
}
