/*
 * A Runnable that pauses playback through the service it reaches from a player handler, using the
 * service's pauseNoUpdateHistory rather than pause. The task keeps only the handler and looks up
 * the service when it runs. As with every class here, an interceptor or MagiRain may replace the
 * constructor body or the run body.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MediaService$MusicPlayerHandlerTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The handler is the only state this task keeps. The service is looked up from it inside run,
     * through MusicPlayerHandler.getService, and is not stored at construction.
     */
    public MediaService.MusicPlayerHandler handler;

    public MediaService$MusicPlayerHandlerTask(MediaService.MusicPlayerHandler musicPlayerHandler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{musicPlayerHandler};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.handler = musicPlayerHandler;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/player/service/MediaService$MusicPlayerHandler$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The pause happens only after both interception checks have let the call through, and
            // the service is looked up at this moment, not when the task was built.
            MediaService.MusicPlayerHandler.getService(this.handler).pauseNoUpdateHistory();
        }
    }
}
