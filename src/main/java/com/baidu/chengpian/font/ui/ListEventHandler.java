/*
 * Listens on the shared EventDispatcher for one activity. Event types 32 and 25 each post a
 * runnable to the UI thread that requests the font list again, and any other type is ignored.
 */
package com.baidu.chengpian.font.ui;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ListEventHandler implements EventHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Activity whose list is reloaded; the posted runnables read it through this handler.
     */
    public final FontDeleteManagerActivity activity;

    public ListEventHandler(FontDeleteManagerActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // The final field must be assigned on every path, so the hook path stores null.
                this.activity = null;
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, event) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{event},
                "com/baidu/chengpian/font/ui/FontDeleteManagerActivity$1", "onEvent", "V",
                "Lcom/baidu/chengpian/eventcomponent/Event;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Both cases end in the same reload through loadData and differ only in which runnable
        // class is posted; the reload goes through runOnUiThread, so the view updates that follow
        // it start on the UI thread.
        switch(event.getType()) {
            case 32:
                activity.runOnUiThread(new ReloadListRunnable(this));
                break;
            case 25:
                activity.runOnUiThread(new ReloadListOnDeleteRunnable(this));
                break;
        }
    }
}
