/*
 * When run, tells the page of the live FlashPaintActivity that speech recognition has begun by
 * evaluating onSpeechRecognizeBegin(); it carries no data of its own.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SpeechBeginRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SpeechBeginRunnable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // If the hook sets bit 1 of flag, it runs the constructor body itself and returns
            // early.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The body is skipped whenever an installed hook returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            Context context = FlashPaintActivity.weakContext.get();
            // A null context means the activity reference is gone and the notice is dropped;
            // otherwise the context must be a FlashPaintActivity for the cast to succeed.
            if (context != null) {
                ((FlashPaintActivity) context).evaluateJavascript("onSpeechRecognizeBegin()");
            }
            return;
        }
    }
}
