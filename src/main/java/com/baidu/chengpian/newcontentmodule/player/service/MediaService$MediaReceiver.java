/*
 * Receives broadcast intents for the media service and passes each one, unchanged, to the
 * service's command dispatcher. The receiver has no logic of its own beyond the interception hooks
 * that each class here shares.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MediaService$MediaReceiver extends BroadcastReceiver {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Set by the constructor, unless an interceptor takes over construction, and the target of
     * every dispatched intent.
     */
    public MediaService mediaService;

    public MediaService$MediaReceiver(MediaService mediaService) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{mediaService};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.mediaService = mediaService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Interceptable interceptable = $ic;
        // Dispatch happens only if neither the Titan interceptor (by returning a non-null result)
        // nor MagiRain takes the call. Only the intent is passed on; the Context argument is
        // dropped.
        if (interceptable == null || interceptable.invokeLL(1048576, this, context, intent) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{context, intent}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$1", "onReceive", "V", "Landroid/content/Context;Landroid/content/Intent;")) {
                MagiRain.doElseIfBody();
                return;
            }
            MediaService.dispatchCommandIntent(this.mediaService, intent);
        }
    }
}
