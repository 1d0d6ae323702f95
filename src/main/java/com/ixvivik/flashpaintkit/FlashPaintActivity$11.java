/*
 * Runnable that reports a speech recognition error to the page by calling onSpeechRecognizeError
 * with the captured string, escaped and wrapped in single quotes, on the activity held in
 * weakContext.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FlashPaintActivity$11 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Fixed at construction so the runnable can run later; null passes through the escaping, and
     * String.format writes it as null inside the quotes.
     */
    public String val$jsonString;

    public FlashPaintActivity$11(String jsonString) {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{jsonString};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.val$jsonString = jsonString;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        Context context = FlashPaintActivity.weakContext.get();
        if (context != null) {
            ((FlashPaintActivity) context).evaluateJavascript(String.format("onSpeechRecognizeError('%s')", new Object[]{escapeJs(this.val$jsonString)}));
        }
    }

    // Escapes the value so it stays inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        // Returning null here avoids a NullPointerException from replace.
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first so the ones added later are not doubled: it's becomes
        // it\'s, whereas escaping the quote first would give it\\'s and end the literal early.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
