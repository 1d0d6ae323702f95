/*
 * Implements the finish listener by calling PushCallbacks.notifyFinished from onFinished, unless
 * the static $ic hook returns a non-null result for the call.
 */
package com.baidu.android.pushservice.callback;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PushFinishHandler implements PushCallbacks.FinishListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // com.baidu.android.pushservice.callback.PushCallbacks.FinishListener
    public final void onFinished() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            PushCallbacks.notifyFinished();
        }
    }
}
