/*
 * Reacts to the outcome of an asynchronous check. On success it takes the renewal view down from
 * H5VoiceActivity's root layout, and on error it leaves the screen as it is. Both callbacks try
 * the Titan and MagiRain hooks first, and either hook can take over the call.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.base.AiCheckBase;

/**
 * 成功后移除续费视图的callback
 */
public class LoadingCallback extends AiCheckBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public LoadingCallback(H5VoiceActivity activity) {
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
        // This is assigned only when no interceptor ran the constructor body. onSuccess
        // dereferences it.
        this.activity = activity;
    }

    @Override
    public void onSuccess(int tag, Object params) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048577, this, tag, params) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{tag, params},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$7", "onSuccess", "V",
                "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Removal must come before the reference is cleared, because the getter is what supplies
        // the view to remove.
        H5VoiceActivity.getRootLayout(activity).removeView(H5VoiceActivity.getRenewalView(activity));
        // Nulling the field drops the activity's handle on the view that was just detached.
        H5VoiceActivity.setRenewalView(activity, null);
    }

    @Override
    public void onError(int tag, Object params) {
        // Errors have no default handling, so the renewal view stays up unless a hook acts.
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, tag, params) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{tag, params},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$7", "onError", "V",
                "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }
}
