/*
 * Holds a history-records string and, when run, passes it to the page of the live
 * FlashPaintActivity by calling the JavaScript function onGetHistoryRecords with the string as a
 * quoted literal.
 */
package com.ixvivik.flashpaintkit;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class HistoryRecordsRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String dataString;

    public HistoryRecordsRunnable(String dataString) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // If the hook sets bit 1 of flag, it runs the constructor body itself with the
            // argument passed in initArgs and returns early, so dataString is not assigned on this
            // path.
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = dataString;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.dataString = dataString;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no hook is installed or the hook returns null for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            Context context = FlashPaintActivity.weakContext.get();
            // A null context means the activity is gone and the records are dropped, and a live
            // context must be a FlashPaintActivity or the cast throws; for dataString a"b the
            // script becomes onGetHistoryRecords("a\"b").
            if (context != null) {
                // Quoted as a JS string literal so the data cannot break out of the call
                ((FlashPaintActivity) context)
                        .evaluateJavascript(String.format("onGetHistoryRecords(%s)", JSONObject.quote(this.dataString)));
            }
            return;
        }
    }
}
