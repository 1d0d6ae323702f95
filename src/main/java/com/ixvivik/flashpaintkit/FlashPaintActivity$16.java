/*
 * Runnable that calls onLogin on the event handler returned by YXAPI, passing the activity held in
 * weakContext; it does nothing when either the handler or the activity is missing.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.ixvivik.flashpaintkit.api.YXAPI;

public class FlashPaintActivity$16 implements Runnable {
    /**
     * Static hook; while it is null, construction and run() use their own bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FlashPaintActivity$16() {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        Context context = FlashPaintActivity.weakContext.get();
        // Both checks must pass; the handler is fetched again for the call, so the null check only
        // covers it if getEventHandler returns the same value both times.
        if (YXAPI.getEventHandler() != null && context != null) {
            YXAPI.getEventHandler().onLogin((FlashPaintActivity) context);
        }
    }
}
