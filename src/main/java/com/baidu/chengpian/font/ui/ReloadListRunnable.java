/*
 * Runnable posted by ListEventHandler for event type 32. On the UI thread it requests a new font
 * list for the handler's activity, and the load's callback then refills the list and updates the
 * empty view.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ReloadListRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ListEventHandler listEventHandler;

    public ReloadListRunnable(ListEventHandler listEventHandler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = listEventHandler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // The final field must be assigned on every path, so the hook path stores null.
                this.listEventHandler = null;
                return;
            }
        }
        this.listEventHandler = listEventHandler;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/font/ui/FontDeleteManagerActivity$1$1", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Goes through the static bridge because loadData is private to the activity; the body
        // matches ReloadListOnDeleteRunnable.
        FontDeleteManagerActivity.triggerLoadData(listEventHandler.activity);
    }
}
