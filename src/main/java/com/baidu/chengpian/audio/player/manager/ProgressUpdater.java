/*
 * Runnable that sends buffered percentage and playback progress from a MediaPlayManager to its
 * listeners, re-posting itself each second on the manager's handler while playback continues.
 */
package com.baidu.chengpian.audio.player.manager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ProgressUpdater implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public MediaPlayManager mediaPlayManager;

    public ProgressUpdater(MediaPlayManager mediaPlayManager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = mediaPlayManager;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mediaPlayManager = mediaPlayManager;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        mediaPlayManager.dispatchBufferingUpdate(mediaPlayManager.player.getBufferedPercentage());
        mediaPlayManager.dispatchProgress();
        // 播放中每秒刷新一次进度
        if (mediaPlayManager.isPlaying()) {
            // Once the manager is no longer playing the loop ends; the READY handler posts it
            // again on the next start.
            mediaPlayManager.handler.postDelayed(this, 1000);
        }
    }
}
