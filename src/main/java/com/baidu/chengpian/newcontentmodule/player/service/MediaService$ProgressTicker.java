/*
 * A repeating update for the media service that runs on its main handler. While the service is
 * prepared, each run increments the played duration, and once that duration exceeds 300 it sends
 * the duration stat. Each run also broadcasts change code 48 and, while playing, reposts the
 * service's update runnable one second later. PlayerEventListener posts that runnable on start and
 * removes it on pause, so the chain does not outlive playback.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MediaService$ProgressTicker implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MediaService mediaService;

    public MediaService$ProgressTicker(MediaService mediaService) {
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
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/player/service/MediaService$6", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (this.mediaService.isPrepared()) {
                MediaService.incrementPlayedDuration(this.mediaService);
            }
            // This check runs on every tick, prepared or not. At a played duration of 301 the stat
            // is sent, at exactly 300 it is not, and every later tick above 300 sends it again.
            if (MediaService.getPlayedDuration(this.mediaService) > 300) {
                this.mediaService.sendStatTrackPlayDuration(false, false);
            }
            MediaService.notifyChangeFor(this.mediaService, 48);
            // reschedule every second while playing
            if (this.mediaService.isPlaying()) {
                // Removing before postDelayed leaves a single pending copy even if the runnable
                // was also posted from onStarting. The 1000 ms delay sets the once-per-second
                // pace, and when not playing nothing is reposted, so the chain ends.
                MediaService.getMainHandler(this.mediaService).removeCallbacks(MediaService.getUpdateRunnable(this.mediaService));
                MediaService.getMainHandler(this.mediaService).postDelayed(MediaService.getUpdateRunnable(this.mediaService), 1000);
            }
        }
    }
}
