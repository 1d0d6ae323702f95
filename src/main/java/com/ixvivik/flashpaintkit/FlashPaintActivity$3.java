/*
 * Runnable that delivers a pending VIP message to the page once: when the activity in weakContext
 * and the static savedVipMessage both exist, it evaluates onSyncVipMessage with the escaped
 * message text and then clears the saved value.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FlashPaintActivity$3 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public FlashPaintActivity$3() {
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
        // If the context is missing, the message stays saved and a later run can still deliver it;
        // with no saved message, nothing is sent.
        if (context != null && FlashPaintActivity.savedVipMessage != null) {
            ((FlashPaintActivity) context).evaluateJavascript(String.format("onSyncVipMessage('%s')", new Object[]{escapeJs(FlashPaintActivity.savedVipMessage.toString())}));
            // Clearing the value after the call keeps the next run from sending the same message
            // again.
            FlashPaintActivity.savedVipMessage = null;
        }
    }

    // Escapes the value so it stays inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Escaping works on the toString() of the saved object, so quotes and line breaks in that
        // text end up inside one literal.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
