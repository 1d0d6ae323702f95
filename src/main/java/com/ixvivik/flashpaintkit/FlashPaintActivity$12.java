/*
 * Runnable that escapes a captured data string and passes it to the page's onSyncVipMessage
 * function as one single-quoted argument, through the activity found in weakContext; it does
 * nothing if that reference is empty.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FlashPaintActivity$12 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public String val$dataString;

    public FlashPaintActivity$12(String dataString) {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{dataString};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // If the interceptor claims construction, the body runs there and val$dataString is
            // not assigned by this constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.val$dataString = dataString;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        Context context = FlashPaintActivity.weakContext.get();
        // The context is cast to FlashPaintActivity, so it must be one or a ClassCastException
        // follows.
        if (context != null) {
            ((FlashPaintActivity) context).evaluateJavascript(String.format("onSyncVipMessage('%s')", new Object[]{escapeJs(this.val$dataString)}));
        }
    }

    // Escapes the value so it stays inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Newlines and carriage returns become \n and \r, since a raw line break inside a quoted
        // literal is a syntax error in the evaluated script; U+2028 and U+2029 are escaped as line
        // separators too.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
