/*
 * Runnable posted to the UI thread when the font list load fails; it leaves the entity list as it
 * is and only makes the activity show either the list or the empty view, depending on whether any
 * entities remain.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CheckEmptyStateRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FontLoadCallback fontLoadCallback;

    public CheckEmptyStateRunnable(FontLoadCallback fontLoadCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fontLoadCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // A final field must be assigned on every path, so the hook path stores null here
                // before returning.
                this.fontLoadCallback = null;
                return;
            }
        }
        this.fontLoadCallback = fontLoadCallback;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/font/ui/FontDeleteManagerActivity$2$2", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Goes through the static bridge because checkIsEmpty is private to the activity; on the
        // normal constructor path fontLoadCallback is the callback that posted this runnable.
        FontDeleteManagerActivity.triggerCheckIsEmpty(fontLoadCallback.activity);
    }
}
