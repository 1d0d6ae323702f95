/*
 * Watches the binding to the playback service on behalf of H5VoiceActivity. When the service
 * connects, the floating play button is refreshed so it reflects the service as soon as it is
 * reachable. A disconnect triggers nothing beyond the interception hooks, so the button keeps
 * whatever state it last showed.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 播放服务的链接状态
 */
public class PlayerServiceConnection implements ServiceConnection {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public PlayerServiceConnection(H5VoiceActivity activity) {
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
        // This is assigned only when no interceptor ran the constructor body itself.
        // onServiceConnected needs it to be non-null.
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048576, this, name, service) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{name, service},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$16", "onServiceConnected", "V",
                "Landroid/content/ComponentName;Landroid/os/IBinder;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The binder is not kept here. The refresh relies on whatever the activity uses to reach
        // the player.
        activity.updateFloatPlayButton();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, name) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{name},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$16", "onServiceDisconnected", "V",
                "Landroid/content/ComponentName;")) {
            // The hook is the only code run on disconnect. No return is needed because nothing
            // follows it.
            MagiRain.doElseIfBody();
        }
    }
}
