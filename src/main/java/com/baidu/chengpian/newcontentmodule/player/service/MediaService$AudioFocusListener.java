/*
 * Turns each Android audio focus change into a message on the media service's player handler, so
 * the focus change is handled on that handler's thread rather than inside the system callback. The
 * constructor only stores the service. Both the constructor and the callback first let an
 * installed Titan interceptor, and then MagiRain, run in place of the normal body.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import android.media.AudioManager;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MediaService$AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MediaService mediaService;

    /**
     * Stores the service whose player handler will receive focus changes. If an interceptor is
     * installed and sets bit 1 of the init flag, the interceptor runs the constructor body and
     * returns early, and mediaService is never assigned here.
     */
    public MediaService$AudioFocusListener(MediaService mediaService) {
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
    public void onAudioFocusChange(int i) {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is set or its invokeI returns null, and a
        // MagiRain intercept still comes first. Otherwise the focus change value i is sent
        // unchanged as arg1 of message 5, with arg2 fixed at 0.
        if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i)}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$4", "onAudioFocusChange", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // forward the focus change to the player handler
            MediaService.getPlayerHandler(this.mediaService).obtainMessage(5, i, 0).sendToTarget();
        }
    }
}
