/*
 * Receives playback events from MultiPlayer and spreads each one to the media service's state.
 * That state covers the main-thread update runnable, the notification, notifyChangeFor broadcasts,
 * the remote service callback, BookSessionManager and play-duration stats. Start posts the update
 * runnable and pause removes it, so progress updates run between the two. Errors and completions
 * move the queue: an error advances or pauses depending on the network, and completion either
 * honours a stop-after-track timer or advances, signalling the end of the playlist when gotoNext
 * returns a negative value. Each remote callback catches RemoteException and only prints it.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import android.os.RemoteException;

import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import playback.BookSessionManager;
import playback.PlaybackTimer;

public class MediaService$PlayerEventListener implements MultiPlayer.PlayerListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The service every event acts on. Its handler, update runnable, counter, queue and callback
     * are all reached through MediaService static accessors taking this reference.
     */
    public MediaService mediaService;

    public MediaService$PlayerEventListener(MediaService mediaService) {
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
    public void onPaused(String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, path) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{path}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$3", "onPaused", "V", "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Removes any pending update runnable, so no further update runs while paused;
            // ProgressTicker also reposts itself only while isPlaying. The duration stat is then
            // sent with false, false before the notification and listeners learn of the pause.
            MediaService.getMainHandler(this.mediaService).removeCallbacks(MediaService.getUpdateRunnable(this.mediaService));
            this.mediaService.sendStatTrackPlayDuration(false, false);
            MediaService.updateNotificationFor(this.mediaService);
            MediaService.notifyChangeFor(this.mediaService, 64);
            try {
                if (MediaService.getServiceCallback(this.mediaService) != null) {
                    MediaService.getServiceCallback(this.mediaService).onPlayPaused(path);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStarting(String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, path) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{path}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$3", "onStarting", "V", "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.mediaService.getQueuePosition();
            // Removing before posting leaves at most one pending copy of the update runnable, so
            // repeated onStarting calls do not start parallel update chains. Using post rather
            // than postDelayed makes the first update run at once.
            MediaService.getMainHandler(this.mediaService).removeCallbacks(MediaService.getUpdateRunnable(this.mediaService));
            MediaService.getMainHandler(this.mediaService).post(MediaService.getUpdateRunnable(this.mediaService));
            MediaService.updateNotificationFor(this.mediaService);
            MediaService.notifyChangeFor(this.mediaService, 64);
            // Start sends two change codes, 64 then 32, whereas pause, reset and completion send
            // only 64.
            MediaService.notifyChangeFor(this.mediaService, 32);
            try {
                if (MediaService.getServiceCallback(this.mediaService) != null) {
                    MediaService.getServiceCallback(this.mediaService).onPlayStarted(path);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Session tracking starts with the track, album and playlist ids read after the remote
            // callback, whether or not that callback threw.
            BookSessionManager.onTrackStart(this.mediaService.getTrackId(), this.mediaService.getAlbumId(), this.mediaService.getPlaylistId());
        }
    }

    @Override
    public void onPrepared(String path, long duration, boolean startWhenPrepared) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048578, this, new Object[]{path, Long.valueOf(duration), Boolean.valueOf(startWhenPrepared)}) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{path, Long.valueOf(duration), Boolean.valueOf(startWhenPrepared)}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$3", "onPrepared", "V", "Ljava/lang/String;JZ")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Resetting the counter to 0 on each successful prepare re-arms the error toast,
            // because onError shows the toast only while the counter is below 3.
            MediaService.setCounter(this.mediaService, 0);
            try {
                if (MediaService.getServiceCallback(this.mediaService) != null) {
                    MediaService.getServiceCallback(this.mediaService).onPlayPrepared(path);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            MusicTrack currentTrack = this.mediaService.getCurrentTrack();
            // The duration is divided by 1000 and cut to an int, so 185700 becomes 185. The report
            // code here is 2 with false, while completion sends 1 with true.
            BookSessionManager.report(this.mediaService, 2, this.mediaService.getAlbumId(), (int) (duration / 1000), currentTrack, false);
        }
    }

    @Override
    public boolean onError(String path, int what, int extra) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLII = interceptable.invokeLII(1048579, this, path, what, extra);
            if (invokeLII != null) {
                return invokeLII.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{path, Integer.valueOf(what), Integer.valueOf(extra)}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$3", "onError", "Z", "Ljava/lang/String;II")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // with a network connection skip to the next track, otherwise pause
        if (NetworkUtils2.isNetworkConnected(this.mediaService.getApplicationContext())) {
            // gotoNext runs only when the queue index is below size - 1. On the last item, for
            // example index 4 in a 5-item queue, neither gotoNext nor pause is called on this
            // branch.
            if (MediaService.getQueueIndex(this.mediaService) < MediaService.getQueueList(this.mediaService).size() - 1) {
                this.mediaService.gotoNext();
            }
        } else {
            // Without a connection the service pauses instead of skipping, so an offline error
            // does not step through the remaining tracks.
            this.mediaService.pause();
        }
        // The counter limits the toast to three per prepare cycle. At counts 0, 1 and 2 the toast
        // is shown and the counter goes up; at 3 it stays silent until onPrepared resets the
        // counter.
        if (MediaService.getCounter(this.mediaService) < 3) {
            MediaService.incrementCounter(this.mediaService);
            WenkuToast.showLong(this.mediaService.getApplicationContext(), "加载音频失败");
        }
        // Returns false whatever branch ran above; only an interceptor or MagiRain can return
        // anything else.
        return false;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048580, this, percent) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(percent)}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$3", "onBufferingUpdate", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            try {
                if (MediaService.getServiceCallback(this.mediaService) != null) {
                    // The buffering percent is sent to the callback with the current track id, and
                    // nothing local changes.
                    MediaService.getServiceCallback(this.mediaService).onBufferingUpdate(this.mediaService.getTrackId(), percent);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoading(boolean loading) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048581, this, loading) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(loading)}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$3", "onLoading", "V", "Z")) {
                MagiRain.doElseIfBody();
                return;
            }
            try {
                if (MediaService.getServiceCallback(this.mediaService) != null) {
                    // The loading flag is forwarded as is, with no notification update or change
                    // broadcast.
                    MediaService.getServiceCallback(this.mediaService).onLoading(loading);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReset(String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, path) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{path}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$3", "onReset", "V", "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // A reset is reported to the remote side as a pause through onPlayPaused. Unlike
            // onPaused, it leaves the update runnable, the stats and the notification as they are.
            MediaService.notifyChangeFor(this.mediaService, 64);
            try {
                if (MediaService.getServiceCallback(this.mediaService) != null) {
                    MediaService.getServiceCallback(this.mediaService).onPlayPaused(path);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, path) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{path}, "com/baidu/chengpian/newcontentmodule/player/service/MediaService$3", "onCompletion", "V", "Ljava/lang/String;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Completion is reported with code 1, duration 0 and true, and the duration stat is
            // sent with its second flag true. Both happen before any queue movement below calls
            // gotoNext.
            BookSessionManager.report(this.mediaService, 1, this.mediaService.getAlbumId(), 0, this.mediaService.getCurrentTrack(), true);
            this.mediaService.sendStatTrackPlayDuration(false, true);
            MediaService.notifyChangeFor(this.mediaService, 64);
            try {
                if (MediaService.getServiceCallback(this.mediaService) != null) {
                    MediaService.getServiceCallback(this.mediaService).onTrackCompleted(this.mediaService.getCurrentTrack());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // With a stop-after-track timer, the timer is reset and the queue advances if another
            // item follows. pause() is then called and the notification cancelled, so playback
            // ends even when it has moved to the next item.
            if (PlaybackTimer.isStopAfterTrack()) {
                PlaybackTimer.reset(true);
                if (MediaService.getQueueIndex(this.mediaService) < MediaService.getQueueList(this.mediaService).size() - 1) {
                    this.mediaService.gotoNext();
                }
                this.mediaService.pause();
                MediaService.cancelNotificationFor(this.mediaService);
            } else if (this.mediaService.gotoNext() >= 0) {
            } else {
                // end of the queue reached
                if (MediaService.getServiceCallback(this.mediaService) != null) {
                    // Reached only when gotoNext returned a negative value; a non-negative result
                    // means playback moved on and nothing more is done. updateNotificationFor is
                    // inside both the outer callback check and the try. With no callback the
                    // notification is not updated, and a RemoteException from onPlaylistEnd skips
                    // the update too.
                    try {
                        if (MediaService.getServiceCallback(this.mediaService) != null) {
                            MediaService.getServiceCallback(this.mediaService).onPlaylistEnd();
                        }
                        MediaService.updateNotificationFor(this.mediaService);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
