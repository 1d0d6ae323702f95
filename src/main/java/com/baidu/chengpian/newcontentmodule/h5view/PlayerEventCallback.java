/*
 * Keeps H5VoiceActivity's floating play button and the web page in step with the playback service.
 * Each of the five overridden player events runs the same three steps in order: the adapter's own
 * handling, a refresh of the floating button, then a push of the play status to the H5 page. The
 * events are a track finishing, the queue position moving, a pause, a start and the whole queue
 * ending. The Titan and MagiRain hooks are tried first, and a hook that takes the call skips all
 * three steps.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.os.RemoteException;

import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import playback.PlayCallbackAdapter;

/**
 * 播放事件回调
 */
public class PlayerEventCallback extends PlayCallbackAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public PlayerEventCallback(H5VoiceActivity activity) {
        // 热修复框架拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // This is set only when the interceptor did not run the constructor body. Every event
        // handler below dereferences it.
        this.activity = activity;
    }

    @Override
    public void onCompletion(MusicTrack track) throws RemoteException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, track) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{track},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$17", "onCompletion", "V",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The adapter's handler runs first, then the button is refreshed, and only then is the
        // page told. The same order repeats in every event below.
        super.onCompletion(track);
        activity.updateFloatPlayButton();
        activity.putPlayStatusToH5();
    }

    @Override
    public void onQueuePositionChanged(int position) throws RemoteException {
        Interceptable interceptable = $ic;
        // The int position is passed to the hook through invokeI, unlike the events that take
        // object arguments.
        if (interceptable != null && interceptable.invokeI(1048577, this, position) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{position},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$17", "onQueuePositionChanged", "V",
                "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onQueuePositionChanged(position);
        activity.updateFloatPlayButton();
        activity.putPlayStatusToH5();
    }

    @Override
    public void onPaused(String id) throws RemoteException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, id) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{id},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$17", "onPaused", "V",
                "Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onPaused(id);
        activity.updateFloatPlayButton();
        activity.putPlayStatusToH5();
    }

    @Override
    public void onStarting(String id) throws RemoteException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, id) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{id},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$17", "onStarting", "V",
                "Ljava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onStarting(id);
        activity.updateFloatPlayButton();
        activity.putPlayStatusToH5();
    }

    @Override
    public void onCompletionAll() throws RemoteException {
        Interceptable interceptable = $ic;
        // With no arguments, the hook is called through invokeV, and MagiRain gets an empty
        // argument array.
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$17", "onCompletionAll", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Ending the whole queue gets no extra step here. It reuses the same refresh and report as
        // a single track finishing.
        super.onCompletionAll();
        activity.updateFloatPlayButton();
        activity.putPlayStatusToH5();
    }
}
