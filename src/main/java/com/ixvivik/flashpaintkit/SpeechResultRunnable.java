/*
 * Holds one recognized speech text and, when run, hands it to the page of the live
 * FlashPaintActivity through the JavaScript function onSpeechRecognizeResult, quoting the text as
 * a string literal.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SpeechResultRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String text;

    public SpeechResultRunnable(String text) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // If the hook sets bit 1 of flag, it runs the constructor body itself with the
            // argument in initArgs and returns early, so text is not assigned here.
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = text;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.text = text;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The body is skipped whenever an installed hook returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            Context context = FlashPaintActivity.weakContext.get();
            // A null context drops the text; for text Hi "there" the script becomes
            // onSpeechRecognizeResult("Hi \"there\"").
            if (context != null) {
                // Quoted as a JS string literal so the text cannot break out of the call
                ((FlashPaintActivity) context)
                        .evaluateJavascript(String.format("onSpeechRecognizeResult(%s)", JSONObject.quote(this.text)));
            }
            return;
        }
    }
}
