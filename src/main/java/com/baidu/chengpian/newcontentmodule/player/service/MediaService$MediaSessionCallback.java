/*
 * Maps MediaSessionCompat transport controls onto the media service's playback methods. Play
 * starts playback, and pause pauses only if something is playing. Stop pauses, rewinds to 0 and
 * cancels the notification. Seek passes the position through, and skip next or previous moves
 * through the queue. Each callback first lets a Titan interceptor or MagiRain replace its body,
 * and every callback acts on the service stored by the constructor.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import android.support.v4.media.session.MediaSessionCompat;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MediaService$MediaSessionCallback extends MediaSessionCompat.Callback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MediaService mediaService;

    /**
     * Keeps the service that all session callbacks act on. When an interceptor handles
     * construction by setting bit 1 of the flag, the constructor returns before this field is set.
     */
    public MediaService$MediaSessionCallback(MediaService mediaService) {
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
    public void onPlay() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/player/service/MediaService$5", "onPlay", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.mediaService.start2();
        }
    }

    @Override
    public void onPause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/player/service/MediaService$5", "onPause", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The isPlaying check makes a pause request from the session do nothing when playback
            // is not running, so pause() is never called in that state.
            if (this.mediaService.isPlaying()) {
                this.mediaService.pause();
            }
        }
    }

    @Override
    public void onStop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/player/service/MediaService$5", "onStop", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The order matters: pausing before seek(0) leaves the track stopped at its start, and
            // the notification is removed only after that. A later onPlay then starts from
            // position 0.
            this.mediaService.pause();
            this.mediaService.seek(0);
            MediaService.cancelNotificationFor(this.mediaService);
        }
    }

    @Override
    public void onSeekTo(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048578, this, j) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Long.valueOf(j)}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$5", "onSeekTo", "V", "J")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The session's position, which MediaSessionCompat gives in milliseconds, is passed
            // through as given with no clamping here.
            this.mediaService.seek(j);
        }
    }

    @Override
    public void onSkipToNext() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/player/service/MediaService$5", "onSkipToNext", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // A skip from the session uses gotoNextAndSaveHistory, whereas onError and
            // onCompletion in the player event listener call plain gotoNext.
            this.mediaService.gotoNextAndSaveHistory();
        }
    }

    @Override
    public void onSkipToPrevious() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/newcontentmodule/player/service/MediaService$5", "onSkipToPrevious", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Moves back through prev(); this path has no history variant, unlike skip to next.
            this.mediaService.prev();
        }
    }
}
