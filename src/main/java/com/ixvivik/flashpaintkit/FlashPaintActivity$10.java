/*
 * Runnable that tells the page that speech recognition has ended, by evaluating
 * onSpeechRecognizeEnd() on the activity found through the static weakContext.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FlashPaintActivity$10 implements Runnable {
    /**
     * While this is null, the constructor and run() use their own code.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FlashPaintActivity$10() {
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
        // A non-null interceptor result replaces the script call below.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // get() can yield null, and then no script is sent; a non-null context is cast to
        // FlashPaintActivity, so any other Context type would throw ClassCastException.
        Context context = FlashPaintActivity.weakContext.get();
        if (context != null) {
            ((FlashPaintActivity) context).evaluateJavascript("onSpeechRecognizeEnd()");
        }
    }
}
