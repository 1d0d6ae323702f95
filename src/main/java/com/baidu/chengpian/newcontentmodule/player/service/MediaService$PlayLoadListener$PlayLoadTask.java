/*
 * A Runnable posted by the play-load listener to open a loaded PlayModel on the main thread. It
 * calls the service's openPlayModel with false and the listener's resume flag. Because it holds
 * the listener instead of copying its fields, the service and resume flag are read when run
 * executes.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MediaService$PlayLoadListener$PlayLoadTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MediaService$PlayLoadListener listener;
    /**
     * May be null, in which case run does nothing.
     */
    public PlayModel playModel;

    public MediaService$PlayLoadListener$PlayLoadTask(MediaService$PlayLoadListener listener, PlayModel playModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{listener, playModel};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.listener = listener;
        this.playModel = playModel;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/player/service/MediaService$2$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (this.playModel != null) {
                // The third argument is always false here, and the fourth is the auto flag the
                // listener was built with.
                MediaService.openPlayModel(this.listener.mediaService, this.playModel, false, this.listener.resume);
            }
        }
    }
}
